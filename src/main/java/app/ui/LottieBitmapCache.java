/*
 * Process-wide cache of decoded bitmaps keyed by a prefixed string, plus a loader that fills it
 * through the image pipeline. putBitmap and hasBitmap share one lock on the singleton instance. A
 * null or recycled entry counts as absent, so putBitmap replaces it. loadImage returns at once
 * through the callback when a usable bitmap is already cached.
 */
package app.ui;

import Y.ActionConsumer3;
import Y.AdminTaskDispatcher;
import Y.BitmapScaleTask;
import Y.ImageCacheOp;
import Y.LottieBitmapMapper;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPreloadApplyImageSetting;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LottieBitmapCache {
    public static final LottieBitmapCache instance = new LottieBitmapCache();
    public static final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public static final String keyPrefix = "lottie_";

    public static void putBitmap(String str, Bitmap bitmap) {
        synchronized (instance) {
            if (!instance.hasBitmap(str)) {
                bitmaps.put(cacheKey(str), bitmap);
            }
        }
    }

    /**
     * With z true the caller gets an immutable ARGB_8888 copy, so changes to it leave the cached
     * bitmap intact; with z false it gets the shared cached instance.
     */
    public static Bitmap getBitmap(String str, boolean z) {
        if (z) {
            Bitmap bitmap = bitmaps.get(cacheKey(str));
            if (bitmap != null) {
                return bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            return null;
        }
        return bitmaps.get(cacheKey(str));
    }

    public static void loadImage(ImageModel imageModel, String str, float f, boolean z, boolean z2, Function2 function2) {
        EventStream transform;
        // A usable cached bitmap reports success at once with TRUE and null.
        if (instance.hasBitmap(str)) {
            function2.invoke(Boolean.TRUE, null);
            return;
        }
        // With the preload setting off, the image is loaded and passed through three transforms
        // using f, z2 and z before the callback subscribers run.
        if (!MultiGuestPreloadApplyImageSetting.INSTANCE.isEnable()) {
            final boolean z3 = z2;
            ImageLoader13.load(imageModel).transform(new LottieBitmapMapper(f, z3, false, 0), false).transform(new BitmapScaleTask(true, 0), false).transform(new ImageCacheOp(z, 0), false).subscribe(new AdminTaskDispatcher(function2, str, 0), new ActionConsumer3(function2, 28));
            return;
        }
        String firstUrl = null;
        if (imageModel != null) {
            List urls = imageModel.getUrls();
            if (urls != null) {
                firstUrl = (String) AdminCheckManager.getListItemSafe(0, urls);
            }
        }
        // The first URL is emitted ahead of the loaded image; it is null when the model or its URL
        // list is null.
        EventStream just = EventStream.just(new StringSource2<>(firstUrl));
        EventStream concatWith = just.concatWith(ImageLoader13.load(imageModel));
        if (MultiGuestPreloadApplyImageSetting.INSTANCE.isEnable()) {
            concatWith.compose(new IoMainSchedulerTransformer<>());
        }
        final boolean z4 = z2;
        transform = concatWith.transform(new ImageFallbackOp<>(z4), false);
        transform.subscribe(new AdminTaskDispatcher(function2, str, 0), new ActionConsumer3(function2, 28));
    }

    public final synchronized boolean hasBitmap(String str) {
        if (!bitmaps.containsKey(cacheKey(str))) {
            return false;
        }
        Bitmap bitmap = bitmaps.get(cacheKey(str));
        return bitmap != null && !bitmap.isRecycled();
    }

    public final synchronized void clear() {
        bitmaps.clear();
    }

    /**
     * For example, abc becomes lottie_abc.
     */
    public static String cacheKey(String it) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(keyPrefix);
        newBuilder.append(it);
        return StringBuilderUtils.toText(newBuilder);
    }
}
