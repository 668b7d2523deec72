/*
 * Property reference that reads the effectName field of an EffectDoneState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class EffectNameProperty extends PropertyReferenceBase {
    public static final EffectNameProperty INSTANCE = new EffectNameProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectDoneState) obj).effectName;
    }

    public EffectNameProperty() {
        super(EffectDoneState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
