/*
 * Preloads the images of photo posts in a loaded feed page. preloadFeedPhotos keeps only the items
 * PhotoCheck accepts. When PhotoModeFeatureGate is on, it launches DownloadBitmapSuspendFunction
 * on the IO dispatcher. Otherwise it requests up to five images per item right away at IMMEDIATE
 * priority, and a PreloadResultHandler reports each one.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhotoModeFeedPreloader {
    public static final int FEED_PRELOAD_INDEX = 0;

    public static final void preloadFeedPhotos(FeedItemList list, CacheSource3 code) {
        // The cheap list checks run before the experiment switch, which is read lazily on first
        // use.
        if (list == null) return;
        List<Aweme> items = list.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }

        if (!PhotoPreloadSwitch.isEnabled()) {
            return;
        }

        // Build filtered list of photo items
        List<Aweme> collectedPhotos = null;
        List<Aweme> currentItems = list.getItems();

        if (currentItems != null) {
            ArrayList<Aweme> destination = new ArrayList<>();
            for (Aweme item : currentItems) {
                if (PhotoCheck.isPhotoAweme(item)) {
                    destination.add(item);
                }
            }
            collectedPhotos = ListUtils17.copyList(destination);
        }

        // A page with no photo posts stops here.
        if (collectedPhotos == null || collectedPhotos.isEmpty()) {
            return;
        }

        if (PhotoModeFeatureGate.isEnabled()) {
            PhotoModeCachePreloader.instance.getClass();
            PhotoModeBitmapCache.instance.getClass();
            if (PhotoModeFeatureGate.isEnabled()) {
                // Async Loading
                CoroutineLauncher.launch(
                        CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                        null, null, new DownloadBitmapSuspendFunction(collectedPhotos, code, null), 3
                );
                return;
            }
        } else {
            // Immediate Loading of up to five images per item
            for (Aweme item : collectedPhotos) {
                PhotoModeCachePreloader.instance.getClass();

                // Null items are skipped.
                if (item != null) {
                    PhotoModeImageInfo photoInfo = item.getPhotoModeImageInfo();
                    List imageList = photoInfo != null ? photoInfo.getImageList() : null;
                    if (imageList == null) imageList = EmptyList2.INSTANCE;

                    // Example: an item with 8 images requests indexes 0 to 4, one with 3 images
                    // requests 0 to 2, and one with no image list requests none.
                    int limit = Math.min(5, imageList.size());
                    for (int idx = 0; idx < limit; idx++) {
                        // Each request gets its own start time, so the reported duration covers
                        // only that image.
                        long startTime = SystemClock.elapsedRealtime();
                        FeatureFlagHolder12 holder = FeatureFlagHolder12.instance;
                        AppContextHolder20.instance.getClass();

                        holder.preloadPhoto(AppContextHolder20.getContext(), item, idx, ImagePriority.IMMEDIATE,
                                new PreloadResultHandler(startTime, code));
                    }
                }
            }
        }
    }

}
