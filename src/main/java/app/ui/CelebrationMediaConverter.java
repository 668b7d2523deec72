/*
 * Turns a list of feed posts into forward-media items for a celebration. Each item gets a local
 * file location from the celebration service, and photo posts are trimmed to their first image.
 * Posts lacking a video or an author, or flagged to use the post cache, are dropped first, and the
 * rest keep their input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class CelebrationMediaConverter {
    public static final CelebrationMediaConverter INSTANCE = new CelebrationMediaConverter();

    /**
     * Returns null, not an empty list, for null or empty input, but returns an empty list when
     * every post is filtered out. Every element must be an Aweme or the cast throws.
     */
    public static List convertAwemesToMedia(List awemes, int celebrationType, String scene) {
        if (awemes == null || awemes.isEmpty()) {
            return null;
        }

        // Filter items that contain a Video object, have an Author, and are not "use Aweme cache" items
        ArrayList filteredAwemes = new ArrayList();
        for (Object item : awemes) {
            Aweme aweme = (Aweme) item;
            if (aweme.getVideo() != null && aweme.getAuthor() != null && !aweme.isUseAwemeCache()) {
                filteredAwemes.add(item);
            }
        }

        List newVideos = new ArrayList();
        for (Object item : filteredAwemes) {
            Aweme aweme = (Aweme) item;
            ForwardMedia media = AwemeMediaFactory.createMedia$default(AwemeMediaFactory.INSTANCE, aweme, "", null, null, null, 28);

            // The service is looked up again for each post rather than once per call.
            ICelebrationCreateService celebrationService = (ICelebrationCreateService) ServiceManager.get().getService(ICelebrationCreateService.class);
            Pair<String, String> localPaths = celebrationService.getMaterialLocalPath(media, celebrationType, scene);

            String localDir = localPaths.getFirst();
            String localFile = localPaths.getSecond();
            // Dir and file are joined with no separator added, so dir "cache/" and file "a.mp4"
            // give "cache/a.mp4".
            String localPath = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(localDir).append(localFile));

            media.setLocalDir(localDir);
            media.setLocalFile(localFile);
            media.setLocalPath(localPath);

            PhotoModeImageInfo photoModeInfo = media.getPhotoModeImageInfo();
            if (photoModeInfo != null) {
                List<PhotoModeImageUrlModel> imageList = photoModeInfo.getImageList();
                if (imageList != null) {
                    // When the photo info has an image list with a first element, the list is
                    // replaced by a one-element list holding just that image, so a photo post of
                    // five images keeps only image one.
                    Object firstImage = ListUtils10.getFirstOrNull(imageList);
                    if (firstImage != null) {
                        PhotoModeImageInfo newPhotoModeInfo = media.getPhotoModeImageInfo();
                        if (newPhotoModeInfo != null) {

                            newPhotoModeInfo.setImageList(ListUtils9.toList(new PhotoModeImageUrlModel[]{(PhotoModeImageUrlModel) firstImage}));
                        }
                    }
                }
            }
            newVideos.add(media);
        }

        return newVideos;
    }
}
