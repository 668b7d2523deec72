/*
 * Property reference singleton for AutoPickPanelState.dismissEvent; get casts its argument to
 * AutoPickPanelState and returns that field.
 */
package app.ui;

public final class DismissEventGetter extends PropertyRef {
    public static final DismissEventGetter INSTANCE = new DismissEventGetter();

    @Override // PropertyRef
    public final Object get(Object obj) {
        // Any argument that is not an AutoPickPanelState causes a ClassCastException.
        return ((AutoPickPanelState) obj).dismissEvent;
    }

    public DismissEventGetter() {
        super(AutoPickPanelState.class, "dismissEvent", "getDismissEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
