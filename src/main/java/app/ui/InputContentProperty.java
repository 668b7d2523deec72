/*
 * Singleton property reference to CommentKeyboardState.inputContent, typed AssemEvent by its
 * descriptor.
 */
package app.ui;

public final class InputContentProperty extends PropertyReference3 {
    public static final InputContentProperty INSTANCE = new InputContentProperty();

    public InputContentProperty() {
        super(CommentKeyboardState.class, "inputContent", "getInputContent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((CommentKeyboardState) obj).inputContent;
    }
}
