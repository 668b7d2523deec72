/*
 * Formats numbers for display and computes an overlay's position as fractions (x, y) of a video
 * frame's width and height, from scaled offsets and overlay sizes.
 */
package app.ui;

import com.ss.android.vesdk.VESize;

import kotlin.Pair;

public final class OverlayPositionUtils {
    public static final String formatCompactNumber(Number number) {
        CharSequence charSequence;
        // Values below 1000 use the plain options and 1000 or more use the compact style; a null
        // result becomes the empty string.
        CharSequence formatNumber = NumberFormatUtils.formatNumber(number, number.longValue() < 1000 ? new NumberFormatOptions(null, null, null, 15) : new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 1, 20);
        if (formatNumber == null || (charSequence = formatNumber.toString()) == null) {
            return "";
        }
        return (String) charSequence;
    }

    public static final Pair<Float, Float> computeOverlayPosition(boolean z, float f, float f2, float f3, float f4, VESize vESize, boolean z2) {
        // The two offsets are divided by 694 and 390; for example, f = 347 gives 0.5.
        float f5 = f / 694.0f;
        float f6 = f2 / 390.0f;
        // y starts at half the overlay size in pixels and adds the scaled offset times the frame
        // height. When z2 is true it also subtracts 47 dp. The sum is then divided by the height,
        // and a zero height gives infinity or NaN rather than an exception.
        float dpToPx = DpConverter2.dpToPx(f4) / 2.0f;
        float f7 = 0.5f;
        if (z2) {
            dpToPx = dpToPx + (f5 * ((float) vESize.height)) - DpConverter2.dpToPx(47);
        } else {
            dpToPx = dpToPx + (f5 * ((float) vESize.height));
        }
        Float valueOf = Float.valueOf(dpToPx / ((float) vESize.height));
        // When z is true, x stays at 0.5; otherwise it is half of f3 in pixels plus the scaled
        // offset times the width, all divided by the width.
        if (!z) {
            f7 = (DpConverter2.dpToPx(f3) / 2.0f + f6 * ((float) vESize.width)) / ((float) vESize.width);
        }
        return new Pair<>(Float.valueOf(f7), valueOf);
    }
}
