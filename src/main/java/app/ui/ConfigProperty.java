/*
 * Singleton property reference whose get casts its argument to MentionListState3 and returns that
 * state's config field.
 */
package app.ui;

public final class ConfigProperty extends PropertyReference {
    public static final ConfigProperty INSTANCE = new ConfigProperty();

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a MentionListState3 throws ClassCastException.
        return ((MentionListState3) obj).config;
    }

    public ConfigProperty() {
        super(MentionListState3.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
