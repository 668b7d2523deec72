/*
 * Holds the boolean setting pinch_to_clear_guide, read once by the static initializer and fixed
 * thereafter.
 */
package app.ui;

public final class PinchToClearGuideFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "pinch_to_clear_guide", true, false);
    }
}
