package app.ui;

/**
 * Reads the boolean setting "enable_mdp_loudness_compensation" once at class load; defaults to false.
 */
public final class MdpLoudnessCompensationFeature {

    /**
     * Read once at class initialization, so later setting changes are not seen. A throw during the
     * read fails class loading.
     */
    public static final boolean enabled =
            SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_mdp_loudness_compensation",
                    true, false);

    public static final boolean isEnabled() {
        return enabled;
    }
}
