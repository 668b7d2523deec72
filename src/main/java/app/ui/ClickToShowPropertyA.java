/*
 * Provides one shared property reference that reads clickToShow from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class ClickToShowPropertyA extends StatePropertyReference {
    public static final ClickToShowPropertyA INSTANCE = new ClickToShowPropertyA();

    @Override
    public Object get(Object receiver) {
        // Casts the receiver unchecked; other types throw ClassCastException.
        return ((VoiceChangeSceneStates) receiver).clickToShow;
    }

    public ClickToShowPropertyA() {
        super(VoiceChangeSceneStates.class, "clickToShow", "getClickToShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
