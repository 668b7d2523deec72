/*
 * Property reference that reads the effectName field of an EffectIconEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class IconEffectNameAltProperty extends PropertyReferenceBase {
    public static final IconEffectNameAltProperty INSTANCE = new IconEffectNameAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectIconEditState) obj).effectName;
    }

    public IconEffectNameAltProperty() {
        super(EffectIconEditState.class, "effectName", "getEffectName()Ljava/lang/String;", 0);
    }
}
