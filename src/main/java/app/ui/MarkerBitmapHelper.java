/*
 * Loads map-marker images as rounded drawables for a suspending caller. loadMarker first checks
 * the shared soft-reference cache keyed by width, height, radius and URL. On a miss it either
 * returns null at once (cache-only) or starts an image fetch; MarkerImageCallback then builds the
 * drawable through createRoundedDrawable, stores it in the same cache and resumes the caller.
 * createRoundedDrawable centre-crops the bitmap, clips it to rounded corners and strokes a thin
 * border, while resolveThemedInteger reads a theme attribute, optionally through a dark or light
 * overlay style.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.SoftReference;

import kotlin.Pair;

public final class MarkerBitmapHelper {
    public static final MarkerBitmapCache2 CACHE = new MarkerBitmapCache2();

    /**
     * Crops the largest centred region that has the target aspect ratio and scales it to
     * targetWidth x targetHeight. Example: a 400x200 bitmap for a 100x100 target has ratio 2 > 1,
     * so the crop is 200x200 at x=100, y=0, scaled by 0.5 on both axes. bitmap must be non-null;
     * createRoundedDrawable catches any exception thrown here.
     */
    public static final Bitmap centerCropBitmap(int targetWidth, int targetHeight, Bitmap bitmap) {
        float originWidth = bitmap.getWidth();
        float originHeight = bitmap.getHeight();
        float targetRatio = targetWidth / (float) targetHeight;
        Pair<Integer, Integer> cropSize;
        // A wider source keeps its full height and trims width; otherwise it keeps its full width
        // and trims height.
        if ((originWidth / originHeight) > targetRatio) {
            cropSize = new Pair<>((int) (originHeight * targetRatio), (int) originHeight);
        } else {
            cropSize = new Pair<>((int) originWidth, (int) (originWidth / targetRatio));
        }

        int cropWidth = (int) cropSize.getFirst();
        int cropHeight = (int) cropSize.getSecond();

        // The two factors differ only by the int truncation of the crop size, so the aspect ratio
        // is kept.
        float scaleRatioW = targetWidth / (float) cropWidth;
        float scaleRatioH = targetHeight / (float) cropHeight;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleRatioW, scaleRatioH);

        // Offsets centre the crop; the int casts below truncate, so an odd leftover shifts it by
        // at most one pixel left or up.
        float cropX = (originWidth - cropWidth) / 2;
        float cropY = (originHeight - cropHeight) / 2;

        return Bitmap.createBitmap(
                bitmap,
                (int) cropX,
                (int) cropY,
                cropWidth,
                cropHeight,
                matrix,
                true);
    }

    /**
     * Compiled form of a suspending call. It wraps the caller's continuation in a cancellable one
     * and resumes it immediately on a cache hit or on a cache-only miss; otherwise it leaves
     * resumption to MarkerImageCallback. It returns the drawable or null when already resumed, or
     * the suspended marker while the fetch is running.
     */
    public static final Object loadMarker(Context context, String url, int width, int height, float radius, String sourceKey, boolean cacheOnly, Continuation<RoundedDrawable> continuation) {
        CancellableContinuationImpl deferred = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
        deferred.initCancellability();
        MarkerBitmapCache2 cache = CACHE;
        // This key must be built from the same values MarkerImageCallback uses when storing, or
        // cached drawables are never found.
        CacheKey5 key = new CacheKey5(width, height, radius, url);
        SoftReference<RoundedDrawable> ref = cache.cache.get(key);
        // The soft reference may have been cleared by the garbage collector under memory pressure;
        // a cleared reference counts as a miss.
        RoundedDrawable drawable = ref != null ? ref.get() : null;
        if (drawable != null) {
            // The isActive check stops a cancelled continuation from being resumed.
            if (deferred.isActive()) {
                Result2.constructor_impl(drawable);
                deferred.resumeWith(drawable);
            }
        } else {
            // Cache-only callers get null instead of starting a network fetch.
            if (cacheOnly) {
                if (deferred.isActive()) {
                    Result2.constructor_impl(null);
                    deferred.resumeWith(null);
                }
            } else {
                // The request is resized and centre-cropped to the marker size and decoded as
                // RGB_565, which uses two bytes per pixel and has no alpha; createRoundedDrawable
                // redraws the result into ARGB_8888 so the rounded corners can be transparent.
                ImageRequest request = new ImageRequestBuilder2(sourceKey, "poi_marker", null).load(url);
                Drawable placeholderDrawable = ThemeAttrResolver2.resolveDrawable(R.attr.zc, context);
                ImageRequestOptions options = request.options;
                options.placeholder = placeholderDrawable;
                options.bitmapConfig = Bitmap.Config.RGB_565;
                request.resize(width, height);
                ImageScaleType scaleType = ImageScaleType.CENTER_CROP;
                request.options.scaleType = scaleType;
                request.fetchBitmap(new MarkerImageCallback(deferred, url, context, width, height, radius));
            }
        }
        // The result is the resumed value if a branch above resumed; otherwise it is the suspended
        // marker, and the caller waits for MarkerImageCallback.
        Object result = deferred.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutine(continuation);
        }
        return result;
    }

    /**
     * Centre-crops to the marker size, falling back to the original bitmap if cropping throws. It
     * draws the image clipped to rounded corners into a new ARGB_8888 bitmap, strokes a 1px border
     * in the theme colour, and wraps the result with the same corner radius.
     */
    public static final RoundedBitmapDrawable createRoundedDrawable(Context context, Bitmap originalBitmap, int markerWidth, int markerHeight, float radius) {
        Bitmap bitmap = originalBitmap;
        try {
            bitmap = centerCropBitmap(markerWidth, markerHeight, originalBitmap);
        } catch (Exception ignored) {
        }
        Integer resolvedColor = ThemeAttrResolver2.resolveInteger(R.attr.zb, context);
        // If the theme attribute cannot be resolved, the base colour is 0 before
        // ColorUtils8.withAlpha is applied with 30.
        int borderColor = ColorUtils8.withAlpha(resolvedColor != null ? resolvedColor.intValue() : 0, 30);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edges.
        Paint paint = new Paint(1);
        // The rect matches the bitmap size, so the CLAMP shader maps pixels one to one and only
        // the corners are cut away.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        Paint borderPaint = new Paint(1);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        // A stroke is centred on its path, so insetting by half the 1px width keeps the whole
        // border inside the bitmap instead of clipping half of it at the edges.
        float halfStroke = 0.5f;
        canvas.drawRoundRect(
                new RectF(
                        halfStroke,
                        halfStroke,
                        bitmap.getWidth() - halfStroke,
                        bitmap.getHeight() - halfStroke
                ),
                radius, radius,
                borderPaint);
        Resources resources = context.getResources();
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(resources, output);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * With preferDark, reads attr through overlay style x4 when the context's theme is dark and
     * through x2 otherwise; without it, reads directly from the context. The resolver's Integer is
     * returned as it comes.
     */
    public static final Integer resolveThemedInteger(Context context, int attr, boolean preferDark) {
        if (preferDark) {
            if (ThemeUtils.isDarkTheme(context)) {
                return ThemeAttrResolver2.resolveInteger(
                        attr,
                        new ContextThemeWrapper(context, R.style.x4)
                );
            } else {
                return ThemeAttrResolver2.resolveInteger(
                        attr,
                        new ContextThemeWrapper(context, R.style.x2)
                );
            }
        } else {
            return ThemeAttrResolver2.resolveInteger(attr, context);
        }
    }
}
