/*
 * Returns floatSetting's value as float; a non-Number value throws ClassCastException.
 */
package app.ui;

public final class FloatConfigReader {
    public static float getConfiguredFloat() {
        return ((Number) StickerBoundsController.floatSetting.getValue()).floatValue();
    }
}
