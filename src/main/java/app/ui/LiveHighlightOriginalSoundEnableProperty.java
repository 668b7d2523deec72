/*
 * Singleton property reference whose get casts its argument to LiveHighlightState and returns
 * liveHighlightOriginalSoundEnable; an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class LiveHighlightOriginalSoundEnableProperty extends PropertyReference {
    public static final LiveHighlightOriginalSoundEnableProperty instance;

    static {
        instance = new LiveHighlightOriginalSoundEnableProperty();
    }

    public LiveHighlightOriginalSoundEnableProperty() {
        super(LiveHighlightState.class, "liveHighlightOriginalSoundEnable", "getLiveHighlightOriginalSoundEnable()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveHighlightState) obj).liveHighlightOriginalSoundEnable;
    }
}
