/*
 * Singleton property reference whose get returns the onSlideOut UI event held by an EditorState2.
 */
package app.ui;

public final class OnSlideOutProperty extends PropertyReference3 {
    public static final OnSlideOutProperty INSTANCE = new OnSlideOutProperty();

    public OnSlideOutProperty() {
        super(EditorState2.class, "onSlideOut", "getOnSlideOut()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-EditorState2 argument throws ClassCastException.
        return ((EditorState2) obj).onSlideOut;
    }
}
