/*
 * Sends a "camera_multi_photo_swipe" tracking event when the user or the app changes the photo
 * page. It fills the event with entry info, shoot way, content source and type, creation id, image
 * count and the one-based page position.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class PhotoSwipeReporter {
    public static final PhotoSwipeReporter INSTANCE;

    public static void reportSwipe(VideoPublishEditModel editModel,
                                   boolean manual,
                                   int index,
                                   String enterFrom,
                                   String enterTab) {

        List<EventParam> events = EventTracker.events;
        EventParams params = new EventParams();
        params.putString("enter_from", enterFrom);
        // manual selects "manual_click"; anything else is reported as "auto".
        String enterMethod = manual ? "manual_click" : "auto";
        params.putString("enter_method", enterMethod);
        params.putString("shoot_way", editModel.mShootWay);
        params.putString("content_source", PublishEditHelper.getContentSourceType(editModel));
        params.putString("content_type", PublishEditHelper.getContentTypeStr(editModel));
        params.putString("creation_id", editModel.getCreationId());
        ImageAlbumData album = editModel.getImageAlbumData();

        List<SingleImageData> imageList;
        // The count is 0 when the album or its image list is null, so the event is sent even
        // without album data.
        int imageCount = (album != null && (imageList = album.getImageList()) != null)
                ? imageList.size()
                : 0;
        params.putInt(imageCount, "pic_cnt");
        // Converts the zero-based index to a one-based position: index 2 is reported as 3.
        params.putInt(index + 1, "pic_location");
        params.putString("enter_tab", enterTab);
        EventTracker.track("camera_multi_photo_swipe", params.params);
    }

    static {
        // The shared instance is created once when the class loads. reportSwipe itself is static
        // and does not use it.
        PhotoSwipeReporter reporter = new PhotoSwipeReporter();
        INSTANCE = reporter;
    }
}
