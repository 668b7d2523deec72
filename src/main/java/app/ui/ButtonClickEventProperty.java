/*
 * Singleton property accessor reading Top1ExpandFloatingState.buttonClickEvent, an AssemEvent per
 * its descriptor; the receiver passed to get must be a Top1ExpandFloatingState or the cast throws.
 */
package app.ui;

public final class ButtonClickEventProperty extends _18oh {
    public static final ButtonClickEventProperty INSTANCE = new ButtonClickEventProperty();
    public ButtonClickEventProperty() {
        super(Top1ExpandFloatingState.class, "buttonClickEvent", "getButtonClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((Top1ExpandFloatingState) instance).buttonClickEvent;
    }
}
