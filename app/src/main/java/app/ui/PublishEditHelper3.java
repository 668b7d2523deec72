package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * What kind of post an edit model makes: a photo post holds photos and no video.
 */
public final class PublishEditHelper3 {
    private PublishEditHelper3() {
    }

    public static boolean isPhotoCreationMode(VideoPublishEditModel model) {
        return model != null && model.getPhotoCount() > 0 && model.getVideoCount() == 0;
    }

    /** The content type that events report: "photo" for a photo post, else "video". */
    public static String getContentTypeStr(VideoPublishEditModel model) {
        return isPhotoCreationMode(model) ? "photo" : "video";
    }
}
