package app.ui;

/** AutocutAnchor -- INT flag, default 0. Enabled only for value 1. */
public final class ShowAutocutAnchorFeature {

    public static final boolean isEnabled() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        // Exactly 1 enables; any other value, such as 2, disables.
        return manager.getInt(31744, /*default*/ 0,
                "show_autocut_anchor", true) == 1;
    }
}
