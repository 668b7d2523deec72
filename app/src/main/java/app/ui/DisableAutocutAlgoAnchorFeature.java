package app.ui;

/** DisableAutocutAlgoAnchor -- INT flag, default 0. Enabled only for value 1. */
public final class DisableAutocutAlgoAnchorFeature {

    public static final boolean isEnabled() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        // Only exactly 1 enables; larger or negative values leave it off.
        return manager.getInt(31744, /*default*/ 0,
                "disable_show_autocut_algo_anchor", true) == 1;
    }
}
