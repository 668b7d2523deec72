/*
 * Property accessor that returns the editFinished event object stored on an AiCreateState; the
 * static INSTANCE lets callers share one accessor.
 */
package app.ui;

public final class EditFinishedProperty extends PropertyAccessor {
    public static final EditFinishedProperty INSTANCE = new EditFinishedProperty();

    public EditFinishedProperty() {
        super(AiCreateState.class, "editFinished", "getEditFinished()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).editFinished;
    }
}
