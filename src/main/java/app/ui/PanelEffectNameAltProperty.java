/*
 * Property reference that reads the effectName field of an EffectEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PanelEffectNameAltProperty extends PropertyReferenceBase {
    public static final PanelEffectNameAltProperty INSTANCE = new PanelEffectNameAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectEditState) obj).effectName;
    }

    public PanelEffectNameAltProperty() {
        super(EffectEditState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
