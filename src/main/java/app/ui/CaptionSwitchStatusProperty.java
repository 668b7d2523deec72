/*
 * Singleton property reference whose get casts its argument to LiveHighlightState and returns
 * captionSwitchStatus; an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class CaptionSwitchStatusProperty extends PropertyReference {
    public static final CaptionSwitchStatusProperty instance;

    static {
        instance = new CaptionSwitchStatusProperty();
    }

    public CaptionSwitchStatusProperty() {
        super(LiveHighlightState.class, "captionSwitchStatus", "getCaptionSwitchStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveHighlightState) obj).captionSwitchStatus;
    }
}
