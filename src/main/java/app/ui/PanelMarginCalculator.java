/*
 * Computes the margin as the toPx value of 12 dp minus that of 3 dp when
 * FeatureFlags94.isFoldScreen() is true, and of 6 dp otherwise. Each term is converted on its own
 * before subtracting.
 */
package app.ui;

public final class PanelMarginCalculator {
    public static int calculateMargin() {
        int px = DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(12)));
        boolean isFoldScreen = FeatureFlags94.isFoldScreen();
        if (isFoldScreen) {
            return px - DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(3)));
        } else {
            return px - DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(6)));
        }
    }
}
