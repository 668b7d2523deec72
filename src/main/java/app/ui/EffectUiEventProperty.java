/*
 * Property reference that reads the uiEvent field of an EffectDoneState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class EffectUiEventProperty extends PropertyReferenceBase {
    public static final EffectUiEventProperty INSTANCE = new EffectUiEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectDoneState) obj).uiEvent;
    }

    public EffectUiEventProperty() {
        super(EffectDoneState.class, "uiEvent", "getUiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
