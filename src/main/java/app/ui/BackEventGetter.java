/*
 * Property reference that reads the back field of a TemplateFeedSceneStates object, shared through
 * the single INSTANCE.
 */
package app.ui;

public final class BackEventGetter extends PropertyAccessorReference {
    public static final BackEventGetter INSTANCE = new BackEventGetter();

    public BackEventGetter() {
        super(TemplateFeedSceneStates.class, "back", "getBack()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // An argument that is not a TemplateFeedSceneStates fails here with ClassCastException.
        return ((TemplateFeedSceneStates) o).back;
    }
}
