/*
 * Property reference for TakoFragmentState.floatingChangeEvent: the constructor records owner
 * class, name and getter signature, and get casts its argument and returns the field, throwing
 * ClassCastException otherwise.
 */
package app.ui;

public final class FloatingChangeEventProperty extends PropertyReferenceBase {
    public static final FloatingChangeEventProperty INSTANCE = new FloatingChangeEventProperty();

    public FloatingChangeEventProperty() {
        super(TakoFragmentState.class, "floatingChangeEvent", "getFloatingChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        TakoFragmentState takoFragmentState = (TakoFragmentState) obj;
        Object event = takoFragmentState.floatingChangeEvent;
        return event;
    }
}
