/*
 * Provides one shared property reference that reads the cancelChanged field from an
 * AeVoiceChangeSceneStates receiver.
 */
package app.ui;

public final class CancelChangedPropertyB extends StatePropertyReference {
    public static final CancelChangedPropertyB INSTANCE = new CancelChangedPropertyB();

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((AeVoiceChangeSceneStates) receiver).cancelChanged;
    }

    public CancelChangedPropertyB() {
        super(AeVoiceChangeSceneStates.class, "cancelChanged", "getCancelChanged()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
