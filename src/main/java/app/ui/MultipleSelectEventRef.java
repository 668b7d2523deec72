/*
 * Property reference that reads multipleSelectEvent from a TakoMultipleSelectState, registered
 * under that property's getter name and signature.
 */
package app.ui;

public final class MultipleSelectEventRef extends PropertyRefBase {
    public static final MultipleSelectEventRef INSTANCE = new MultipleSelectEventRef();

    public MultipleSelectEventRef() {
        super(TakoMultipleSelectState.class, "multipleSelectEvent", "getMultipleSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoMultipleSelectState) obj).multipleSelectEvent;
    }
}
