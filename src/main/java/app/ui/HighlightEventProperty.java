/*
 * Singleton property accessor for ListStateHolder.highlightEvent, an AssemEvent by descriptor; get
 * reads the field straight from the cast receiver.
 */
package app.ui;

public final class HighlightEventProperty extends _18oh {
    public static final HighlightEventProperty INSTANCE = new HighlightEventProperty();
    public HighlightEventProperty() {
        super(ListStateHolder.class, "highlightEvent", "getHighlightEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((ListStateHolder) instance).highlightEvent;
    }
}
