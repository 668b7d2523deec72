/*
 * Decides whether an edit, a draft session or a music choice falls under long-video rules, using
 * 61000 as the inclusive duration threshold.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

public final class LongVideoHelper {
    public static final boolean isLongVideo(VideoPublishEditModel model) {
        EditPreviewInfo previewInfo = model != null ? model.getPreviewInfo() : null;
        // A nonzero preview length takes priority; otherwise the cut page duration decides. For
        // example, a preview length of 0 with a cut duration of 65000 counts as long.
        if (previewInfo == null || previewInfo.getPreviewVideoLength() == 0) {
            if (model == null || model.getVideoDurationFromVideoCutPage() < 61000) {
                return false;
            }
        } else {
            if (previewInfo == null || previewInfo.getPreviewVideoLength() < 61000) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isLongDraftSession(EditPreviewController editPreviewController) {
        DraftSession session;
        // A null controller or session counts as not long.
        return (editPreviewController == null || (session = (DraftSession) editPreviewController.getSessionLiveData().getValue()) == null || session.getDuration() < 61000) ? false : true;
    }

    public static final boolean isMusicRestricted(AVMusic music) {
        // Restricted only when the track is neither PGC nor local music and the UGC sound switch
        // is off; music must not be null.
        return !music.isPgc() && !music.isLocalMusic() && !EnableUgcSoundForLongVideo.isEnabled();
    }
}
