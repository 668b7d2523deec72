/*
 * Singleton property reference whose get casts its argument to LiveHighlightState and returns
 * captionsStatus.
 */
package app.ui;

public final class CaptionsStatusProperty extends PropertyReference {
    public static final CaptionsStatusProperty instance;

    static {
        instance = new CaptionsStatusProperty();
    }

    public CaptionsStatusProperty() {
        // The descriptor string names a getter typed as an AssemEvent.
        super(LiveHighlightState.class, "captionsStatus", "getCaptionsStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveHighlightState) obj).captionsStatus;
    }
}
