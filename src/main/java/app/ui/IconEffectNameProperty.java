/*
 * Property reference that reads the effectName field of an EffectIconEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class IconEffectNameProperty extends PropertyReferenceBase {
    public static final IconEffectNameProperty INSTANCE = new IconEffectNameProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectIconEditState) obj).effectName;
    }

    public IconEffectNameProperty() {
        super(EffectIconEditState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
