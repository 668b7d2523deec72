/*
 * A single shared property reference that reads eventShowEditor from a DetailResponseMapper. It is
 * set up with that class, the name and the getter signature.
 */
package app.ui;

public final class EventShowEditorPropertyAlt extends StatePropertyReference {
    public static final EventShowEditorPropertyAlt INSTANCE = new EventShowEditorPropertyAlt();

    public EventShowEditorPropertyAlt() {
        super(DetailResponseMapper.class, "eventShowEditor", "getEventShowEditor()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast means any other argument type throws ClassCastException.
        return ((DetailResponseMapper) obj).eventShowEditor;
    }
}
