package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts density-independent sizes (dp, sp) to pixels and back, by the display's metrics, under
 * the names that the files call. Without a context the system's metrics serve.
 */
public final class DpConverter2 {
    private DpConverter2() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** dp in pixels (a fraction, not rounded). */
    public static float dpToPx(Number dp) {
        return dpToPx(dp, null);
    }

    /** dp in pixels by context's display. */
    public static float dpToPx(Number dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(), metrics(context));
    }

    /** sp (scaled by the user's font size) in pixels. */
    public static float spToPx(Number sp) {
        return spToPx(sp, null);
    }

    public static float spToPx(Number sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.floatValue(), metrics(context));
    }

    public static float spToFloat(Number sp) {
        return spToPx(sp);
    }

    /** px in dp, rounded. */
    public static int pxToDp(Number px, Context context) {
        return Math.round(px.floatValue() / metrics(context).density);
    }

    public static int pxToDp(Number px) {
        return pxToDp(px, null);
    }

    /** px in sp, rounded. */
    public static int px2sp(Number px, Context context) {
        return Math.round(px.floatValue() / metrics(context).scaledDensity);
    }

    public static float toDp(Number dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float resolve(Number dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int defaultWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** px rounded to whole pixels. */
    public static int round(float px) {
        return Math.round(px);
    }

    public static Float dpBoxed(Number dp) {
        return dpToPx(dp);
    }

    public static float dp(Number dp) {
        return dpToPx(dp);
    }

    public static float toPx(Number dp) {
        return dpToPx(dp);
    }

    public static float convert(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float dp2px(Number dp) {
        return dpToPx(dp);
    }

    public static float getPx(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToDimen(Number dp) {
        return dpToPx(dp);
    }

    public static float toFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float toPixels(Number dp) {
        return dpToPx(dp);
    }

    public static float fromDp(Number dp) {
        return dpToPx(dp);
    }

    public static float toFloatDp(Number dp) {
        return dpToPx(dp);
    }

    public static float dpValue(Number dp) {
        return dpToPx(dp);
    }

    public static float toDpValue(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float toFloatPx(Number dp) {
        return dpToPx(dp);
    }

    public static float toDimen(Number dp) {
        return dpToPx(dp);
    }

    public static float toDimension(Number dp) {
        return dpToPx(dp);
    }

    public static float getDpInt(Number dp) {
        return dpToPx(dp);
    }

    public static float intToDp(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToRaw(Number dp) {
        return dpToPx(dp);
    }

    public static float wrap(Number dp) {
        return dpToPx(dp);
    }

    public static float toDensity(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToPxInt(Number dp) {
        return dpToPx(dp);
    }

    public static float getDp2px(Number dp) {
        return dpToPx(dp);
    }

    public static float getDp(Number dp) {
        return dpToPx(dp);
    }

    public static float dpFromNumber(Number dp) {
        return dpToPx(dp);
    }

    public static float toPxFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float getDpValue(Number dp) {
        return dpToPx(dp);
    }

    public static float DpToPx(Number dp) {
        return dpToPx(dp);
    }

    public static float toPixelFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float dpInt(Number dp) {
        return dpToPx(dp);
    }

    public static float normalize(Number dp) {
        return dpToPx(dp);
    }

    public static float numberDpToPx(Number dp) {
        return dpToPx(dp);
    }

    public static float toDip(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToInt(Number dp) {
        return dpToPx(dp);
    }

    public static float toTextSize(Number dp) {
        return dpToPx(dp);
    }

    public static float resolve(Number dp) {
        return dpToPx(dp);
    }

    public static float toDp(Number dp) {
        return dpToPx(dp);
    }
}
