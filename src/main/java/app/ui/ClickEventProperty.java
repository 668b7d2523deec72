/*
 * Kotlin property reference that reads clickEvent from an AssemViewModel3 instance.
 */
package app.ui;

public final class ClickEventProperty extends PropertyGetterRef {
    public static final ClickEventProperty INSTANCE = new ClickEventProperty();

    public ClickEventProperty() {
        super(AssemViewModel3.class, "clickEvent", "getClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling the getter named in the descriptor string.
        return ((AssemViewModel3) obj).clickEvent;
    }
}
