/*
 * Singleton reader that takes a VideoReEditState and returns its downloadVideoStatus field
 * directly; get throws ClassCastException for any other argument type.
 */
package app.ui;

import X._18oh;

// Kotlin property reference: downloadVideoStatus on VideoReEditState (returns PcsCommonLoadStatus).
public final class DownloadVideoStatusHolder extends _18oh {

    public static final DownloadVideoStatusHolder INSTANCE = new DownloadVideoStatusHolder();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        com.ss.android.ugc.aweme.pcs.common.ui.PcsCommonLoadStatus status
                = ((VideoReEditState) obj).downloadVideoStatus;
        return status;
    }

    public DownloadVideoStatusHolder() {
        // Passes the owner class, property name and JVM getter signature so the reference
        // describes VideoReEditState.getDownloadVideoStatus.
        super(VideoReEditState.class, "downloadVideoStatus", "getDownloadVideoStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
    }

}
