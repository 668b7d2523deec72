/*
 * Singleton property reference whose get casts its argument to AssemEventHolder and returns that
 * holder's dispatchKeyEvent field.
 */
package app.ui;

public final class DispatchKeyEventProperty extends PropertyRefBase {
    public static final DispatchKeyEventProperty INSTANCE = new DispatchKeyEventProperty();

    public DispatchKeyEventProperty() {
        super(AssemEventHolder.class, "dispatchKeyEvent", "getDispatchKeyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument of another type throws ClassCastException.
        return ((AssemEventHolder) obj).dispatchKeyEvent;
    }
}
