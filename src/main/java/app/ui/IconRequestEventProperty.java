/*
 * Property reference that reads the iconRequestEvent field of an EffectIconEditState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class IconRequestEventProperty extends PropertyReferenceBase {
    public static final IconRequestEventProperty INSTANCE = new IconRequestEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectIconEditState) obj).iconRequestEvent;
    }

    public IconRequestEventProperty() {
        super(EffectIconEditState.class, "iconRequestEvent", "getIconRequestEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
