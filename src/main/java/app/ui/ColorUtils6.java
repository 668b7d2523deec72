/*
 * Colour helpers on android.graphics.Color: a contrast pair made by blending a colour toward white
 * or black, parsing that yields null on failure, and hex text with or without alpha.
 */
package app.ui;

import android.graphics.Color;

import java.util.Arrays;

import kotlin.Pair;

public final class ColorUtils6 {
    public static final int DEFAULT_COLOR = 0;

    public static Pair<Integer, Integer> getContrastPair(int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        // An HSV value below 0.5, a dark colour, blends toward white (-1); 0.5 and above blends
        // toward black (-16777216).
        int blendColors = fArr[2] < 0.5f ? blendColors(i, -1) : blendColors(i, -16777216);
        float[] fArr2 = new float[3];
        Color.colorToHSV(i, fArr2);
        // Above 0.5 the original comes first; at or below 0.5 the blended colour comes first.
        return fArr2[2] > 0.5f ? new Pair<>(Integer.valueOf(i), Integer.valueOf(blendColors)) : new Pair<>(Integer.valueOf(blendColors), Integer.valueOf(i));
    }

    public static int blendColors(int i, int i2) {
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        int red2 = Color.red(i2);
        int green2 = Color.green(i2);
        int blue2 = Color.blue(i2);
        // The first colour gets weight 0.15 and the second 0.85; red 200 toward white gives
        // 200*0.15+255*0.85 = 246.75 before rounding, and Color.rgb makes the result opaque.
        float f = (1 - 0.85f) * 1.0f;
        return Color.rgb(DimensionUtils2.roundToInt((red * f) + (red2 * 0.85f)), DimensionUtils2.roundToInt((green * f) + (green2 * 0.85f)), DimensionUtils2.roundToInt((f * blue) + (0.85f * blue2)));
    }

    public static Integer parseColorOrNull(String str) {
        try {
            return Integer.valueOf(Color.parseColor(str));
        } catch (Exception unused) {
            return null;
        }
    }

    public static String toArgbHexString(int i) {
        return FormatUtils.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
    }

    public static String toRgbHexString(int i) {
        try {
            // Masking with 16777215 drops the alpha byte, so 0x80112233 prints as #112233.
            return FormatUtils.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 16777215)}, 1));
        } catch (Exception unused) {
            return null;
        }
    }
}
