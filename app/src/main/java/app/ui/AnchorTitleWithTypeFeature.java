package app.ui;

/**
 * Reads the int setting "anchor_title_with_type" (default 0); enabled only for value 1.
 */
public final class AnchorTitleWithTypeFeature {

    public static final boolean isEnabled() {
        // Any value other than exactly 1, including 2, counts as off.
        return SettingsManager2.getPrimaryProvider().getInt(
                31744, 0, "anchor_title_with_type", true) == 1;
    }
}
