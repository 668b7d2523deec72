/*
 * A single shared property reference for eventShowEditor on FeedResponseMapper. It is built from
 * the class, the property name and the getter signature.
 */
package app.ui;

public final class EventShowEditorProperty extends StatePropertyReference {
    public static final EventShowEditorProperty INSTANCE = new EventShowEditorProperty();

    public EventShowEditorProperty() {
        super(FeedResponseMapper.class, "eventShowEditor", "getEventShowEditor()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts first, so an argument that is not a FeedResponseMapper throws ClassCastException.
        return ((FeedResponseMapper) obj).eventShowEditor;
    }
}
