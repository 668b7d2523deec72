/*
 * Provides one shared property reference that reads the cancelChanged field from a
 * VoiceChangeSceneStates receiver.
 */
package app.ui;

public final class CancelChangedPropertyA extends StatePropertyReference {
    public static final CancelChangedPropertyA INSTANCE = new CancelChangedPropertyA();

    @Override
    public Object get(Object receiver) {
        // The receiver is cast without a check, so another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).cancelChanged;
    }

    public CancelChangedPropertyA() {
        super(VoiceChangeSceneStates.class, "cancelChanged", "getCancelChanged()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
