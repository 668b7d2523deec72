/*
 * Singleton reader that casts its argument to VideoReEditState and returns the video field as an
 * IPcsVideoStateAdapter. The constructor supplies the owner class, name and getter signature
 * getVideo(); a null argument throws NullPointerException.
 */
package app.ui;

import X._18oh;

// Kotlin property reference: video on VideoReEditState (returns IPcsVideoStateAdapter).
public final class PcsVideoProperty extends _18oh {

    public static final PcsVideoProperty INSTANCE = new PcsVideoProperty();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        com.ss.android.ugc.aweme.pcs.course.api.ui.IPcsVideoStateAdapter videoAdapter
                = ((VideoReEditState) obj).video;
        return videoAdapter;
    }

    public PcsVideoProperty() {
        super(VideoReEditState.class, "video", "getVideo()Lcom/ss/android/ugc/aweme/pcs/course/api/ui/IPcsVideoStateAdapter;", 0);
    }

}
