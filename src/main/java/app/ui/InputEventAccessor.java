/*
 * Singleton property reference that names the input getter of SpaceStateBuilder and reads that
 * field from a state object.
 */
package app.ui;

import X._18oh;

public final class InputEventAccessor extends _18oh {
    public static final InputEventAccessor INSTANCE = new InputEventAccessor();

    public InputEventAccessor() {
        super(SpaceStateBuilder.class, "input", "getInput()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a SpaceStateBuilder.
        return ((SpaceStateBuilder) obj).input;
    }
}
