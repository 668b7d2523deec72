/*
 * Provides one shared property reference that reads clickToShow from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class ClickToShowPropertyB extends StatePropertyReference {
    public static final ClickToShowPropertyB INSTANCE = new ClickToShowPropertyB();

    @Override
    public Object get(Object receiver) {
        // Casts the receiver unchecked; other types throw ClassCastException.
        return ((AeVoiceChangeSceneStates) receiver).clickToShow;
    }

    public ClickToShowPropertyB() {
        super(AeVoiceChangeSceneStates.class, "clickToShow", "getClickToShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
