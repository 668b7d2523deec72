/*
 * Property reference that reads dismissMultipleEvent from a TakoMultipleSelectState, registered
 * under that property's getter name and signature.
 */
package app.ui;

public final class DismissMultipleEventRef extends PropertyRefBase {
    public static final DismissMultipleEventRef INSTANCE = new DismissMultipleEventRef();

    public DismissMultipleEventRef() {
        super(TakoMultipleSelectState.class, "dismissMultipleEvent", "getDismissMultipleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoMultipleSelectState) obj).dismissMultipleEvent;
    }
}
