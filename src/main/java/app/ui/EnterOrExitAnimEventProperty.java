/*
 * Singleton property reference whose get reads the enterOrExitAnimEvent UI event from an
 * EditorState2.
 */
package app.ui;

public final class EnterOrExitAnimEventProperty extends PropertyReference3 {
    public static final EnterOrExitAnimEventProperty INSTANCE = new EnterOrExitAnimEventProperty();

    public EnterOrExitAnimEventProperty() {
        super(EditorState2.class, "enterOrExitAnimEvent", "getEnterOrExitAnimEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other receiver type throws ClassCastException.
        return ((EditorState2) obj).enterOrExitAnimEvent;
    }
}
