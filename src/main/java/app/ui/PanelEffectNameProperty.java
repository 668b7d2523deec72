/*
 * Property reference that reads the effectName field of an EffectEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PanelEffectNameProperty extends PropertyReferenceBase {
    public static final PanelEffectNameProperty INSTANCE = new PanelEffectNameProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectEditState) obj).effectName;
    }

    public PanelEffectNameProperty() {
        super(EffectEditState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
