/*
 * Singleton property reference that reads the onSlideIn UI event of an EditorState2.
 */
package app.ui;

public final class OnSlideInProperty extends PropertyReference3 {
    public static final OnSlideInProperty INSTANCE = new OnSlideInProperty();

    public OnSlideInProperty() {
        super(EditorState2.class, "onSlideIn", "getOnSlideIn()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be an EditorState2, or the cast fails.
        return ((EditorState2) obj).onSlideIn;
    }
}
