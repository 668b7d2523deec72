/*
 * Wraps the creator-versus-personal inbox switch strategy experiment. It reads an int under its
 * key from the primary settings provider, defaults to 0, and registers for changes under the same
 * key.
 */
package app.ui;

public final class CreatorInboxSwitchExperiment extends ExpValueCache {
    public static final CreatorInboxSwitchExperiment INSTANCE = new CreatorInboxSwitchExperiment();
    public static final String key = "im_creator_inbox_switch_strategy";
    public static final KClassRef2 type = ReflectionFactoryHolder.createKClass(Integer.TYPE);

    public CreatorInboxSwitchExperiment() {
    }

    @Override
    public Object getAbValue() {
        // The key literal here and in subscribe must match key, or reads and updates would go to
        // different entries.
        return SettingsManager2.getPrimaryProvider().getValue(31744, 0, "im_creator_inbox_switch_strategy", false);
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
        return "EnableSwitchCreatorAndPersonalInboxExp";
    }

    @Override
    public void subscribe(ExperimentValueCallback callback) {
        ConfigManager2.getInstance().addListener("im_creator_inbox_switch_strategy", callback);
    }

    @Override
    public Object getDefaultValue() {
        return 0;
    }
}
