/*
 * Property reference that reads the uiEvent field of an EffectEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PanelUiEventProperty extends PropertyReferenceBase {
    public static final PanelUiEventProperty INSTANCE = new PanelUiEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectEditState) obj).uiEvent;
    }

    public PanelUiEventProperty() {
        super(EffectEditState.class, "uiEvent", "getUiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
