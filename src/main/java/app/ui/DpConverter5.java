package app.ui;

public final class DpConverter5 {
    // Scales the given step count by the current base size, offset by 2dp, in pixels.
    public static int scaledPx(int value) {
        // With baseSize 12 and value 3: (12 - 10) * 3 + 2 = 8dp.
        return DimenUtils2.roundPx(DpConverter2.dpToPx((LayoutMetrics.baseSize - 10) * value + 2));
    }
}
