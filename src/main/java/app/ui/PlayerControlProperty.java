/*
 * Singleton reference to the playerControl field of TemplateSearchResultStates; get reads it from
 * the states object passed in.
 */
package app.ui;

public final class PlayerControlProperty extends StatePropertyReference {
    public static final PlayerControlProperty INSTANCE = new PlayerControlProperty();

    public PlayerControlProperty() {
        super(TemplateSearchResultStates.class, "playerControl", "getPlayerControl()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateSearchResultStates) o).playerControl;
    }
}
