/*
 * Reads map style text from raw resources, choosing a dark or light resource by
 * ThemeUtils.isDarkMode, and decodes it with the platform default charset. Each loader sizes a
 * buffer from available() and fills it with one read call. loadNearbyDiscoveryStyle and
 * loadPoiDynamicGoogleStyle rethrow any Throwable unchanged through sneakyThrow.
 * loadPoiMapDetailStyle and loadNearbyV2Style turn a Throwable into a Result.Failure and return
 * null. All loaders except loadPoiDynamicGoogleStyle also return null for a null context, null
 * Resources or a null stream.
 */
package app.ui;

import kotlin.Result;
import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class MapStyleLoader {
    /**
     * A null context gives null, not an exception, and isDarkMode is only called after that check.
     */
    public static final String loadNearbyDiscoveryStyle(Context context) {
        try {
            Resources resources;
            String style;
            if (context != null) {
                int resId = R.raw.nearby_discovery_map_style;
                if (ThemeUtils.isDarkMode(context)) {
                    resId = R.raw.nearby_discovery_map_dark_style;
                }
                if (context != null && (resources = context.getResources()) != null) {
                    InputStream openRawResource = resources.openRawResource(resId);
                    if (openRawResource != null) {
                        byte[] bytes = new byte[openRawResource.available()];
                        openRawResource.read(bytes);
                        Charset defaultCharset = Charset.defaultCharset();
                        style = new String(bytes, defaultCharset);
                        return style;
                    }
                }
            }
            return null;
        } catch (Throwable e) {
            // Passes the original Throwable on, so callers see a Resources.NotFoundException or
            // IOException itself, not a wrapper.
            throw sneakyThrow(e);
        }
    }

    /**
     * Makes no null checks. A null context ends in an exception inside the try, which sneakyThrow
     * rethrows, so this loader never returns null.
     */
    public static final String loadPoiDynamicGoogleStyle(Context context) {
        try {
            int resId = R.raw.poi_dynamic_google_map_style;
            if (ThemeUtils.isDarkMode(context)) {
                resId = R.raw.poi_dynamic_google_map_dark_style;
            }
            InputStream openRawResource = context.getResources().openRawResource(resId);
            byte[] bytes = new byte[openRawResource.available()];
            openRawResource.read(bytes);
            Charset defaultCharset = Charset.defaultCharset();
            return new String(bytes, defaultCharset);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 读取失败时返回 null
    public static final String loadPoiMapDetailStyle(Context context) {
        Object result;
        // Any Throwable here is wrapped in Result.Failure, so this method returns null instead of
        // throwing.
        try {
            boolean isDark = false;
            if (context != null) {
                isDark = ThemeUtils.isDarkMode(context);
            }
            // With a null context the theme counts as light, but the next check returns null
            // before the id is used.
            int resId = isDark ? R.raw.poi_map_detail_dark_style : R.raw.poi_map_detail_light_style;
            if (context == null) {
                return null;
            }
            Resources resources = context.getResources();
            if (resources == null) {
                return null;
            }
            InputStream openRawResource = resources.openRawResource(resId);
            if (openRawResource == null) {
                return null;
            }
            // The whole style is read into memory at once, so the string's length in bytes equals
            // the buffer size taken from available().
            byte[] bytes = new byte[openRawResource.available()];
            openRawResource.read(bytes);
            Charset defaultCharset = Charset.defaultCharset();
            result = new String(bytes, defaultCharset);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // result holds either the decoded String or a Result.Failure, and the cast runs only on the
        // success branch.
        return (String) (!Result2.isFailure_impl(result) ? result : null);
    }

    // 读取失败时返回 null
    public static final String loadNearbyV2Style(Context context) {
        Object result;
        // Reads the nearby_v2 pair in the same steps as loadPoiMapDetailStyle. A failure while
        // reading is caught, not thrown.
        try {
            boolean isDark = false;
            if (context != null) {
                isDark = ThemeUtils.isDarkMode(context);
            }
            int resId = isDark ? R.raw.nearby_v2_map_dark_style : R.raw.nearby_v2_map_style;
            if (context == null) {
                return null;
            }
            Resources resources = context.getResources();
            if (resources == null) {
                return null;
            }
            InputStream openRawResource = resources.openRawResource(resId);
            if (openRawResource == null) {
                return null;
            }
            byte[] bytes = new byte[openRawResource.available()];
            openRawResource.read(bytes);
            Charset defaultCharset = Charset.defaultCharset();
            result = new String(bytes, defaultCharset);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // A Result.Failure in result gives null, and any other value is the decoded String.
        return (String) (!Result2.isFailure_impl(result) ? result : null);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same object is thrown without wrapping and no throws
        // clause is forced on callers. The RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
