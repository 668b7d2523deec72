package app.ui;

import kotlin.math.MathKt;

/**
 * Rounds sizes to whole pixels (kotlin.math.roundToInt: half up; NaN is refused) under the names
 * that the files call.
 */
public final class DimensionUtils2 {
    private DimensionUtils2() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** value rounded to a whole number. */
    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    public static int toPx(float value) {
        return roundToInt(value);
    }

    public static int toPixels(float value) {
        return roundToInt(value);
    }

    public static int px(float value) {
        return roundToInt(value);
    }

    public static int toPixelSize(float value) {
        return roundToInt(value);
    }

    public static int dpToPx(float value) {
        return roundToInt(value);
    }

    public static int round(float value) {
        return roundToInt(value);
    }

    public static int toInt(float value) {
        return roundToInt(value);
    }

    public static int toInt(double value) {
        return roundToInt(value);
    }

    public static int roundToPx(float value) {
        return roundToInt(value);
    }

    public static int roundPx(float value) {
        return roundToInt(value);
    }

    public static int toPixelInt(float value) {
        return roundToInt(value);
    }

    public static int pixelSize(float value) {
        return roundToInt(value);
    }

    public static int toPixel(float value) {
        return roundToInt(value);
    }

    public static int toIntPx(float value) {
        return roundToInt(value);
    }

    public static int toDimension(float value) {
        return roundToInt(value);
    }

    public static int dimenToPx(float value) {
        return roundToInt(value);
    }

    public static int resolveSize(float value) {
        return roundToInt(value);
    }

    public static int toIntPixels(float value) {
        return roundToInt(value);
    }

    public static int dimen(float value) {
        return roundToInt(value);
    }

    public static int pxToInt(float value) {
        return roundToInt(value);
    }

    public static int getPx(float value) {
        return roundToInt(value);
    }

    public static int toDimensionPx(float value) {
        return roundToInt(value);
    }

    public static int toIntPosition(float value) {
        return roundToInt(value);
    }

    public static int getPixel(float value) {
        return roundToInt(value);
    }

    public static int toSize(float value) {
        return roundToInt(value);
    }

    public static int dimenPx(float value) {
        return roundToInt(value);
    }

    public static int toDimen(float value) {
        return roundToInt(value);
    }

    public static int toPxInt(float value) {
        return roundToInt(value);
    }

    public static int pxToDp(float value) {
        return roundToInt(value);
    }

    public static int dimension(float value) {
        return roundToInt(value);
    }

    public static int resolveDimen(float value) {
        return roundToInt(value);
    }

    public static int pixels(float value) {
        return roundToInt(value);
    }

    public static int resolve(float value) {
        return roundToInt(value);
    }

    public static int adaptPx(float value) {
        return roundToInt(value);
    }

    public static int dp(float value) {
        return roundToInt(value);
    }

    public static int toPixelOffset(float value) {
        return roundToInt(value);
    }

    public static Integer box(float value) {
        return roundToInt(value);
    }

    public static int convert(float value) {
        return roundToInt(value);
    }

    public static int toDisplayPx(float value) {
        return roundToInt(value);
    }

    public static int getDimen(float value) {
        return roundToInt(value);
    }

    public static int adjustSize(float value) {
        return roundToInt(value);
    }

    public static int toSafeDimension(float value) {
        return roundToInt(value);
    }

    public static int scaled(float value) {
        return roundToInt(value);
    }

    public static int scale(float value) {
        return roundToInt(value);
    }

    public static int toRoundedInt(float value) {
        return roundToInt(value);
    }

    public static int normalizeSize(float value) {
        return roundToInt(value);
    }

    public static int toBits(float value) {
        return roundToInt(value);
    }

    public static int adjustedPx(float value) {
        return roundToInt(value);
    }

    public static int fromPx(float value) {
        return roundToInt(value);
    }

    public static int resolvePx(float value) {
        return roundToInt(value);
    }

    public static int rawToPixels(float value) {
        return roundToInt(value);
    }

    public static int toIntSize(float value) {
        return roundToInt(value);
    }

    public static int roundToPixels(float value) {
        return roundToInt(value);
    }

    public static int roundValue(float value) {
        return roundToInt(value);
    }

    public static float toFloatValue(float value) {
        return roundToInt(value);
    }

    public static int pxInt(float value) {
        return roundToInt(value);
    }

    public static float px2float(float value) {
        return roundToInt(value);
    }

    public static int adjustForDensity(float value) {
        return roundToInt(value);
    }

    public static int dpToInt(float value) {
        return roundToInt(value);
    }

    public static int adapt(float value) {
        return roundToInt(value);
    }

    public static int pxOf(float value) {
        return roundToInt(value);
    }

    public static int pxValue(float value) {
        return roundToInt(value);
    }

    public static int scaleDimension(float value) {
        return roundToInt(value);
    }

    public static int floatToPx(float value) {
        return roundToInt(value);
    }

    public static long toLong(double value) {
        return roundToLong(value);
    }

    public static int getDimenPx(float value) {
        return roundToInt(value);
    }

    public static int ensurePixel(float value) {
        return roundToInt(value);
    }

    public static int asPixels(float value) {
        return roundToInt(value);
    }

    public static int asDimension(float value) {
        return roundToInt(value);
    }

    public static int roundDp(float value) {
        return roundToInt(value);
    }

    public static int toRadius(float value) {
        return roundToInt(value);
    }

    public static int toDp(float value) {
        return roundToInt(value);
    }

    public static int floatToInt(float value) {
        return roundToInt(value);
    }

    public static int scaleForDevice(float value) {
        return roundToInt(value);
    }

    public static int toSeconds(float value) {
        return roundToInt(value);
    }

    public static int getSize(float value) {
        return roundToInt(value);
    }

    public static int pxFromDp(float value) {
        return roundToInt(value);
    }

    public static long convertTime(double value) {
        return roundToLong(value);
    }

    public static int getPixelValue(float value) {
        return roundToInt(value);
    }

    public static int dimensionToPx(float value) {
        return roundToInt(value);
    }

    public static int scaleForScreen(float value) {
        return roundToInt(value);
    }

    public static int toPxValue(float value) {
        return roundToInt(value);
    }

    public static float toFloat(float value) {
        return roundToInt(value);
    }

    public static int validSize(float value) {
        return roundToInt(value);
    }

    public static int toDisplaySize(float value) {
        return roundToInt(value);
    }

    public static int toPixelValue(float value) {
        return roundToInt(value);
    }

    public static int getRawPx(float value) {
        return roundToInt(value);
    }

    public static int toSpacing(float value) {
        return roundToInt(value);
    }

    public static int getPixelSize(float value) {
        return roundToInt(value);
    }

    public static Integer boxed(float value) {
        return roundToInt(value);
    }

    public static int adjust(float value) {
        return roundToInt(value);
    }

    public static float asFloat(float value) {
        return roundToInt(value);
    }
}
