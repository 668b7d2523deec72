/*
 * Property reference that reads the uiEvent field of an EffectEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PanelUiEventRefProperty extends PropertyReferenceBase {
    public static final PanelUiEventRefProperty INSTANCE = new PanelUiEventRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectEditState) obj).uiEvent;
    }

    public PanelUiEventRefProperty() {
        super(EffectEditState.class, "uiEvent", "getUiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
