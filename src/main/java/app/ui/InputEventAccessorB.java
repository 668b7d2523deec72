/*
 * Singleton property reference that names the input getter of CommentBuilder and reads that field
 * from a state object.
 */
package app.ui;

import X._18oh;

public final class InputEventAccessorB extends _18oh {
    public static final InputEventAccessorB INSTANCE = new InputEventAccessorB();

    public InputEventAccessorB() {
        super(CommentBuilder.class, "input", "getInput()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a CommentBuilder.
        return ((CommentBuilder) obj).input;
    }
}
