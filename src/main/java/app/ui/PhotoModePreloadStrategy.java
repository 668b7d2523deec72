/*
 * Singleton strategy whose static preloadAdjacentImages queues preloading of photo-mode images
 * ahead of the current one. It derives the image count, checks the position and two config
 * switches, computes a clamped index range, and submits a high-priority PhotoPreloadTask2 to the
 * shared executor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.List;

import kotlin.ranges.IntRange;

public final class PhotoModePreloadStrategy extends PhotoSlideStrategy {
    public static final PhotoModePreloadStrategy INSTANCE  = new PhotoModePreloadStrategy();

    public PhotoModePreloadStrategy() {
    }

    public static final void preloadAdjacentImages(Context context, Aweme aweme, String eventType, int position, boolean isSettingEnable) {
        boolean isEnableList = true;
        PhotoModeImageInfo imageInfo = aweme.getPhotoModeImageInfo();
        List<PhotoModeImageUrlModel> imageList;
        int imageListSize;
        // A missing image info or image list counts as zero images, which disables preloading.
        if (imageInfo != null && (imageList = imageInfo.getImageList()) != null) {
            imageListSize = imageList.size();
        } else {
            imageListSize = 0;
        }

        // Preloading needs at least two images after position. With 10 images, positions 0 to 7
        // qualify.
        boolean shouldPreload = position < imageListSize - 2;
        boolean enabled;
        // Disabled only when the primary config is off and either isSettingEnable is false or the
        // feed config is off.
        if (!PreloadConfigHolder7.getPreloadConfig().getEnable() && (!isSettingEnable || !FeedConfigProvider2.getConfig().getEnable())) {
            enabled = false;
        } else {
            enabled = isEnableList;
        }

        boolean isEnable = enabled;
        if (shouldPreload && isEnable) {
            // Starts two past the current image. The clamp to the last index only bites when start
            // equals it.
            int preloadStart = position +2;
            int maxLastIndex = imageListSize-1;
            if (maxLastIndex <= preloadStart) {
                preloadStart = maxLastIndex;
            }

            // The primary config's horizontal count wins when it is enabled. Otherwise the feed
            // config's count is used.
            int preloadCount = (PreloadConfigHolder7.getPreloadConfig().getEnable() ? PreloadConfigHolder7.getPreloadConfig().getDefaultHorizontalCount() : FeedConfigProvider2.getConfig().getHorizontalLoadCount());
            // Inclusive end, clamped. With 10 images, position 3 and count 4, the range is 5..8.
            // At position 6 it becomes 8..min(11, 9) = 8..9.
            int preloadEnd = preloadStart + preloadCount - 1;
            if (preloadEnd > maxLastIndex) {
                preloadEnd = maxLastIndex;
            }

            PhotoModePreloadStrategy instance = INSTANCE;
            IntRange range = new IntRange(preloadStart, preloadEnd);
            ImagePriority priority = ImagePriority.HIGH;
            instance.getClass();
            // The range is inclusive at both ends and the task runs on the executor, not the
            // caller's thread.
            ExecutorHolder11.getExecutor().execute(new PhotoPreloadTask2(context, priority, aweme, eventType, null, range));
        }
    }
}
