/*
 * Property reference that reads cancelMultipleEvent from a TakoMultipleSelectState, registered
 * under that property's getter name and signature.
 */
package app.ui;

public final class CancelMultipleEventRef extends PropertyRefBase {
    public static final CancelMultipleEventRef INSTANCE = new CancelMultipleEventRef();

    public CancelMultipleEventRef() {
        super(TakoMultipleSelectState.class, "cancelMultipleEvent", "getCancelMultipleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoMultipleSelectState) obj).cancelMultipleEvent;
    }
}
