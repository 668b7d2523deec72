/*
 * Reads the dragEvent field of a GroupAssemState through a property reference, casting the
 * argument and returning the field unchanged.
 */
package app.ui;

public final class DragEventGetter extends PropertyReference {
    public static final DragEventGetter INSTANCE = new DragEventGetter();

    public DragEventGetter() {
        super(GroupAssemState.class, "dragEvent", "getDragEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupAssemState) obj).dragEvent;
    }
}
