/*
 * Singleton reader that casts its argument to VideoReEditState and returns the downloadVideoStatus
 * field as is; another type throws ClassCastException.
 */
package app.ui;

import X._18oh;

// Kotlin property reference: downloadVideoStatus on VideoReEditState (returns PcsCommonLoadStatus).
public final class DownloadVideoStatusProperty extends _18oh {

    public static final DownloadVideoStatusProperty INSTANCE = new DownloadVideoStatusProperty();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        com.ss.android.ugc.aweme.pcs.common.ui.PcsCommonLoadStatus status
                = ((VideoReEditState) obj).downloadVideoStatus;
        return status;
    }

    public DownloadVideoStatusProperty() {
        // Owner class, property name and JVM getter signature given here identify
        // VideoReEditState.getDownloadVideoStatus to the base class.
        super(VideoReEditState.class, "downloadVideoStatus", "getDownloadVideoStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
    }

}
