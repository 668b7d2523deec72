/*
 * Captures, via reflection into the framework's ResourcesImpl, the unthemed drawable cache of an
 * Activity's resources. It does this at most once and keeps the result in a static field,
 * alongside the ResourcesImpl hash code.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.LongSparseArray;

import java.lang.ref.WeakReference;

public final class DrawableCacheCapture {
    public static int resourcesImplHash = 0;
    public static LongSparseArray<WeakReference<Drawable.ConstantState>> drawableCache = null;
    public static boolean captureDisabled = false;

    public static void captureDrawableCache(final Context ctx) {
        try {
            // Runs only for an Activity on API 24 or later, while captureDisabled is false and
            // nothing has been captured yet. resourcesImplHash becomes nonzero before the cache is
            // read, so an attempt that finds no cache is normally not retried.
            if (ctx instanceof Activity && Build.VERSION.SDK_INT >= 24 && !captureDisabled && drawableCache == null && resourcesImplHash == 0) {
                Object resourcesImpl = ReflectUtil.getFieldValue(ctx.getResources(), "mResourcesImpl");
                if (resourcesImpl == null) {
                    return;
                }
                resourcesImplHash = resourcesImpl.hashCode();
                Object drawableCacheField = ReflectUtil.getFieldValue(resourcesImpl, "mDrawableCache");
                if (drawableCacheField != null) {
                    // The lock is taken on the cache object itself around the call to
                    // getUnthemedLocked with true.
                    synchronized (drawableCacheField) {
                        Object result = ReflectUtil.invokeMethod("getUnthemedLocked", drawableCacheField, Boolean.TRUE);
                        if (result != null) {
                            drawableCache = (LongSparseArray<WeakReference<Drawable.ConstantState>>) result;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reflection failures are ignored.
        }
    }
}
