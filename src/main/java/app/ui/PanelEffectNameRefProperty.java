/*
 * Property reference that reads the effectName field of an EffectEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PanelEffectNameRefProperty extends PropertyReferenceBase {
    public static final PanelEffectNameRefProperty INSTANCE = new PanelEffectNameRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectEditState) obj).effectName;
    }

    public PanelEffectNameRefProperty() {
        super(EffectEditState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
