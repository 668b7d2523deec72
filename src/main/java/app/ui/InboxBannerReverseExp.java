/*
 * Experiment whose value is a whole InboxBannerReverseConfig rather than a number. getAbValue asks
 * the primary settings provider for the banner-reverse key. The default config, built from 0 and
 * null, serves as the fallback given to the provider. It is also returned when the provider
 * returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.api.ab.InboxBannerReverseConfig;

public final class InboxBannerReverseExp extends ExpValueCache {
    public static final InboxBannerReverseExp INSTANCE = new InboxBannerReverseExp();
    public static final InboxBannerReverseConfig DEFAULT_CONFIG = new InboxBannerReverseConfig(0, null);
    /**
     * defaultValue points to DEFAULT_CONFIG, so getDefaultValue and the null fallback return the
     * same object.
     */
    public static final InboxBannerReverseConfig defaultValue = DEFAULT_CONFIG;
    public static final String KEY = "inbox_banner_reverse";
    public static final String EXPERIMENT_NAME = "InboxBannerReverse";
    public static final KClassRef2 TYPE = ReflectionFactoryHolder.createKClass(InboxBannerReverseConfig.class);

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<InboxBannerReverseConfig> configClass = InboxBannerReverseConfig.class;
        InboxBannerReverseConfig defaultCfg = DEFAULT_CONFIG;
        String key = KEY;
        Object result = settings.getValue(configClass, defaultCfg, key, false);
        // A null from the settings layer is replaced here, so this method never returns null.
        if (result == null) {
            return defaultCfg;
        }
        return result;
    }

    @Override
    public final KClassRef2 getValueType() {
        return TYPE;
    }

    @Override
    public final String getExperimentKey() {
        return KEY;
    }

    @Override
    public final String getExperimentName() {
        return EXPERIMENT_NAME;
    }

    @Override
    public final void subscribe(ExperimentValueCallback callback) {
        String key = KEY;
        // Listeners register under KEY, the same key that getAbValue reads.
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
