/*
 * Builds a layered background, a three-color diagonal gradient under a decoded bitmap, and caches
 * it through weak references. getGradientBackground reuses the cached layer if it is still
 * reachable and otherwise rebuilds it, taking the bitmap layer from getBitmapDrawable, which keeps
 * its own weak cache. Because both caches are weak, a drawable lives only while some caller still
 * holds it, and after garbage collection any call may rebuild it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class DrawableCache {
    /**
     * Weak references let the drawables be collected once no view holds them.
     */
    public static WeakReference<BitmapDrawable> bitmapCache;
    public static WeakReference<LayerDrawable> gradientCache;
    public static WeakReference<LayerDrawable> layerCache;

    static {
        // Starting with empty references makes the first get() calls return null, which sends each
        // getter down its build path.
        bitmapCache = new WeakReference<>(null);
        gradientCache = new WeakReference<>(null);
        new WeakReference<>(null);
        layerCache = new WeakReference<>(null);
    }

    /**
     * A cached result is returned for any context, so theme colors resolved from the first context
     * stay in use until the reference is cleared.
     */
    public static LayerDrawable getGradientBackground(Context context) {
        LayerDrawable cached = gradientCache.get();
        if (cached != null) {
            return cached;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setColors(new int[]{
                DisplayUtils.getThemedColor(R.attr.elb, context),
                DisplayUtils.getThemedColor(R.attr.elc, context),
                DisplayUtils.getThemedColor(R.attr.eld, context)
        });
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientCenter(0.5f, 0.5f);

        BitmapDrawable bitmapDrawable = getBitmapDrawable(context);
        // The bitmap layer sits above the gradient with a 220 dp bottom inset, which keeps it out
        // of the lowest 220 dp of the bounds.
        Drawable[] layers = new Drawable[]{
                gradientDrawable,
                new InsetDrawable(bitmapDrawable, 0, 0, 0, (int) DisplayUtils.dpToPx(220.0f))
        };
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        gradientCache = new WeakReference<>(layerDrawable);
        return layerDrawable;
    }

    public static BitmapDrawable getBitmapDrawable(Context context) {
        BitmapDrawable cached = bitmapCache.get();
        if (cached != null) {
            // A missing or recycled bitmap cannot be drawn, so such a cached drawable is rebuilt
            // instead of returned.
            Bitmap bitmap = cached.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                return cached;
            }
        }
        Bitmap decodedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.dki);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), decodedBitmap);
        // Gravity value 1 is horizontal centering, so the bitmap is drawn at its own size and
        // centered across the width.
        drawable.setGravity(1);
        bitmapCache = new WeakReference<>(drawable);
        return drawable;
    }
}
