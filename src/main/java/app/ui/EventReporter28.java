/*
 * report limits preloads for each cache key to one per 30 seconds, using the shared time map on
 * VideoPlayerController, and skips keys that are already cached; buildEvent turns the URL and key
 * into the preload source.
 */
package app.ui;

import java.util.Collections;

/**
 * Preloads anchor videos and remembers when each cache key was last requested.
 */
public final class EventReporter28 {
    public static LivePhotoSource buildEvent(String url, String cacheKey) {
        VideoUrlModel model = new VideoUrlModel();
        model.url = url;
        VideoUrlModelBuilder builder = new VideoUrlModelBuilder(model);
        builder.withUrl(url);
        builder.key = cacheKey;
        VideoCard card = builder.build().card();
        card.setKind(MediaKind.VIDEO);
        VideoUrlModel request = card.model;
        // Links the model back to the card it was built from before wrapping it.
        request.card = card;

        return new AwemeCardWrapper(request).toSource();
    }

    public static void report(String videoUrl) {
        // videoUrl must be non-null, and an empty one is ignored.
        if (videoUrl.length() == 0) {
            return;
        }

        // A null or empty derived key falls back to the URL itself.
        String cacheKey = VideoCacheKeys.fromUrl(videoUrl);
        if (cacheKey == null) {
            cacheKey = "";
        }
        if (cacheKey.length() == 0) {
            cacheKey = videoUrl;
        }
        if (cacheKey.length() == 0) {
            return;
        }

        PlayerServiceLocator.getInstance().getPreloadService();
        PreloadManager preloadManager = PreloadManagerHolder.INSTANCE;

        // Check if already cached
        long cachedSize = PreloadManager.getCacheSize(cacheKey);
        // A size of 4_194_304 or more counts as fully cached and drops the throttle entry; any
        // smaller positive size returns without preloading.
        if (cachedSize >= 4_194_304L) {
            VideoPlayerController.reportTimes.remove(cacheKey);
            return;
        }
        if (cachedSize > 0) {
            return;
        }

        long now = System.currentTimeMillis();
        Long lastReport = VideoPlayerController.reportTimes.get(cacheKey);
        // For example, a key last reported at 10_000 ms is skipped at 35_000 ms but preloaded
        // again at 40_000 ms.
        if (!(lastReport == null || now - lastReport >= 30_000L)) {
            return;
        }

        // The time is recorded before preloading and removed below if the preload throws, so a
        // failed attempt can be retried at once.
        VideoPlayerController.reportTimes.put(cacheKey, now);

        // Attempt preload
        boolean success = false;
        try {
            PlayerServiceLocator.getInstance().getPreloadService();
            preloadManager.preload(4_194_304, Collections.singletonList(buildEvent(videoUrl, cacheKey)));
            success = true;
        } catch (Throwable t) {
            // A failed attempt only clears the throttle entry below
        }

        if (!success) {
            VideoPlayerController.reportTimes.remove(cacheKey);
        }
    }
}
