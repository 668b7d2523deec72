package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the logger for the photo image cache
public final class PhotoImageCacheFactory extends Lambda implements Function0 {
    public PhotoImageCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The "photo_image_cache" tag labels everything written through
        // PhotoModeCachePreloader.logger.
        return new FeedScene2("photo_image_cache");
    }
}
