package app.ui;

import android.content.Context;

/** Density conversions under a second set of names; each is DpConverter2's. */
public final class DpConverter {
    private DpConverter() {
    }

    public static float dpToPx(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dp(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toPx(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float convert(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpToFloat(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toPixels(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float getDp(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toFloat(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dp2px(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float getDimension(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpToPxFloat(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDpValue(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDpUnit(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toPxFloat(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpValue(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDimen(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toPxExact(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpOf(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toInt(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDimension(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpNumberToPx(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float fromDp(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpFromInt(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dp2Px(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpToPxF(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float dpToPxFromInt(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float getDip(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float convertDp(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float convertDpToPixel(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float convertToPx(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDp(Number dp) {
        return DpConverter2.dpToPx(dp);
    }

    public static float toDp(Number dp, Context context) {
        return DpConverter2.dpToPx(dp, context);
    }

    public static float resolve(Number dp, Context context) {
        return DpConverter2.dpToPx(dp, context);
    }

    public static float floatDpToPx(Number dp, Context context) {
        return DpConverter2.dpToPx(dp, context);
    }

    public static float spToPx(Number sp, Context context) {
        return DpConverter2.spToPx(sp, context);
    }

    public static int pxToDp(Number px, Context context) {
        return DpConverter2.pxToDp(px, context);
    }

    public static int pxToDp(Number px) {
        return DpConverter2.pxToDp(px);
    }

    public static int screenWidth(Context context) {
        return DpConverter2.getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return DpConverter2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DpConverter2.getScreenHeight(context);
    }

    public static int screenHeight(Context context) {
        return DpConverter2.getScreenHeight(context);
    }

    public static int round(float px) {
        return DpConverter2.round(px);
    }
}
