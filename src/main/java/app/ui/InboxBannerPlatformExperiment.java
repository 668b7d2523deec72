/*
 * Wraps the inbox banner platform experiment. It reads an int under inbox_banner_platform_v2 from
 * the primary settings provider, defaults to 0, registers for updates under the same key, and
 * exposes isEnabled.
 */
package app.ui;

public final class InboxBannerPlatformExperiment extends ExpValueCache {
    public static final InboxBannerPlatformExperiment INSTANCE = new InboxBannerPlatformExperiment();
    public static final String expName = "InboxBannerPlatformV2";
    public static final String key = "inbox_banner_platform_v2";
    public static final KClassRef2 type = ReflectionFactoryHolder.createKClass(Integer.TYPE);

    public InboxBannerPlatformExperiment() {
    }

    @Override
    public Object getAbValue() {
        // This literal equals key; keep the two in step.
        return SettingsManager2.getPrimaryProvider().getValue(31744, 0, "inbox_banner_platform_v2", false);
    }

    @Override
    public KClassRef2 getValueType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getExpName() {
        return expName;
    }

    @Override
    public void subscribe(ExperimentValueCallback callback) {
        ConfigManager2.getInstance().addListener("inbox_banner_platform_v2", callback);
    }

    @Override
    public Object getDefaultValue() {
        return 0;
    }

    public final boolean isEnabled() {
        // True only when the resolved value is exactly 1; the default 0, or a 2, gives false.
        return ((Number) ExpValueCache.resolveValue(this)).intValue() == 1;
    }
}
