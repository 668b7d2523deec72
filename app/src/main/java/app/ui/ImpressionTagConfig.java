package app.ui;

/**
 * Global switch for impression tag behaviour.
 */
public final class ImpressionTagConfig {
    /**
     * Returns whether impression tags are enabled.
     */
    public static boolean isImpressionTagEnabled() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        // Any non-zero value enables impression tags. If the setting is absent, the default 0
        // leaves them disabled.
        int flag = provider.getIntValue(31744, 0, "ttec_enable_impression_tag", true);
        return flag != 0;
    }
}
