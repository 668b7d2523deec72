/*
 * Singleton property reference that casts its argument to InputMentionPanelStates and returns that
 * state's config object.
 */
package app.ui;

public final class PageConfigProperty extends PropertyReference {
    public static final PageConfigProperty INSTANCE = new PageConfigProperty();

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any other state type.
        return ((InputMentionPanelStates) obj).config;
    }

    public PageConfigProperty() {
        super(InputMentionPanelStates.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
