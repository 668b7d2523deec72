/*
 * Integer experiment for the DM archive switch, read from the primary settings provider with a
 * default of 0. Subscribers are registered under the same key. isArchiveEnabled maps the resolved
 * value to a boolean.
 */
package app.ui;

public final class DmArchiveExp extends ExpValueCache {
    public static final DmArchiveExp INSTANCE = new DmArchiveExp();
    public static final String KEY = "dm_archive_enable";
    public static final KClassRef2 TYPE = ReflectionFactoryHolder.createKClass(Integer.TYPE);

    @Override
    public final Object getDefaultValue() {
        return 0;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getInt(31744, 0, "dm_archive_enable", false);
    }

    @Override
    public final KClassRef2 getValueType() {
        return TYPE;
    }

    public final boolean isArchiveEnabled() {
        // No message gate check runs first, unlike in ArchiveFeatureFlags, so the value alone
        // decides. Only 1 enables; 0, 2 or a negative value mean off.
        int value = ((Number) ExpValueCache.resolveValue(this)).intValue();
        return value == 1;
    }

    @Override
    public final String getExperimentKey() {
        return KEY;
    }

    @Override
    public final String getExperimentName() {
        return "DMInboxArchiveExp";
    }

    @Override
    public final void subscribe(ExperimentValueCallback callback) {
        String key = KEY;
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
