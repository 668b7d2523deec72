/*
 * Looks up a color resource and an icon for a POI type through SchemaIconLoader. Any thrown error
 * is turned into null, and each null result is reported to ErrorReporter with a code specific to
 * that lookup. Both methods follow the same wrap, unwrap and report sequence, so callers must
 * handle a null return.
 */
package app.ui;

import android.content.Context;

public final class PoiIconLoader {
    public static final Integer loadMarkerColor(Context context, String poiTypeV2) {
        Object result;
        try {
            // Any Throwable from the lookup, not only an Exception, is caught and wrapped as a
            // ResultFailure.
            result = SchemaIconLoader.colorResourceId(context, poiTypeV2);
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        // A failure becomes null, so the report below covers both a thrown error and a lookup that
        // returned null.
        if (ResultBox.isFailure_impl(result)) {
            result = null;
        }
        Integer num = (Integer) result;
        if (num == null) {
            // The POI type is passed so the report identifies which type had no color; the last
            // two arguments are always null.
            ErrorReporter.reportPoiError(PoiErrorCode.POI_COLOR_UNAVAILABLE, poiTypeV2, null, null);
        }
        return num;
    }

    public static final IconResource loadIcon(Context context, String poiTypeV2) {
        Object result;
        try {
            result = SchemaIconLoader.iconResource(context, poiTypeV2);
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        if (ResultBox.isFailure_impl(result)) {
            result = null;
        }
        IconResource iconResource = (IconResource) result;
        if (iconResource == null) {
            // Same reporting as loadMarkerColor, but with the icon-unavailable code.
            ErrorReporter.reportPoiError(PoiErrorCode.POI_ICON_UNAVAILABLE, poiTypeV2, null, null);
        }
        return iconResource;
    }
}
