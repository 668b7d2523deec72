/*
 * Integer experiment for the archive switch, read from the primary settings provider with a
 * default of 0. Listeners are registered under the same key that the value is read from.
 * isBbArchiveEnabled turns the value into a boolean unless the message gate is on.
 */
package app.ui;

public final class ArchiveFeatureFlags extends ExpValueCache {
    public static final ArchiveFeatureFlags INSTANCE = new ArchiveFeatureFlags();
    public static final String KEY = "inbox_bb_archive_enable";
    public static final String EXPERIMENT_NAME = "InboxBBArchiveExp";
    public static final KClassRef2 TYPE = ReflectionFactoryHolder.createKClass(Integer.TYPE);

    @Override
    public final Object getDefaultValue() {
        return 0;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getInt(31744, 0, "inbox_bb_archive_enable", false);
    }

    @Override
    public final KClassRef2 getValueType() {
        return TYPE;
    }

    public final boolean isBbArchiveEnabled() {
        // When the message gate is on, the method returns false before the experiment value is
        // resolved at all.
        boolean isGated = MessageGate.isEnabled();
        if (isGated) {
            return false;
        }
        // ExpValueCache.resolveValue supplies the value as a Number; only exactly 1 enables, so 0,
        // 2 or -1 all read as off.
        int value = ((Number) ExpValueCache.resolveValue(this)).intValue();
        return value == 1;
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
        // Callbacks are registered under KEY, the same key getAbValue reads.
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
