/*
 * Property reference for TakoFragmentState.onAdditionalIconClick: the constructor records owner
 * class, name and getter signature, and get casts its argument and returns the field, so any other
 * type throws ClassCastException.
 */
package app.ui;

public final class AdditionalIconClickProperty extends PropertyReferenceBase {
    public static final AdditionalIconClickProperty INSTANCE = new AdditionalIconClickProperty();

    public AdditionalIconClickProperty() {
        super(TakoFragmentState.class, "onAdditionalIconClick", "getOnAdditionalIconClick()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        TakoFragmentState takoFragmentState = (TakoFragmentState) obj;
        Object event = takoFragmentState.onAdditionalIconClick;
        return event;
    }
}
