/*
 * Singleton accessor reading EffectEditState2.iconTipEvent, an AssemEvent by its getter
 * descriptor; a receiver of any other class makes get throw ClassCastException.
 */
package app.ui;

public final class IconTipEventProperty extends _18oh {
    public static final IconTipEventProperty INSTANCE = new IconTipEventProperty();
    public IconTipEventProperty() {
        super(EffectEditState2.class, "iconTipEvent", "getIconTipEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((EffectEditState2) instance).iconTipEvent;
    }
}
