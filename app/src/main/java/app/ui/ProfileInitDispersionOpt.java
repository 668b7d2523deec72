package app.ui;

/**
 * Caches profile_init_dispersion_opt as an int at class initialization.
 */
public final class ProfileInitDispersionOpt {
    public final static int value;

    static {
        int value1 = ProfileInitDispersionOpt.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_init_dispersion_opt", true);
    }
}
