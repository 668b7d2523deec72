/*
 * Provides one shared property reference that reads the play field from an
 * AeVoiceChangeSceneStates receiver.
 */
package app.ui;

public final class PlayProperty extends StatePropertyReference {
    public static final PlayProperty INSTANCE = new PlayProperty();

    @Override
    public Object get(Object receiver) {
        return ((AeVoiceChangeSceneStates) receiver).play;
    }

    public PlayProperty() {
        super(AeVoiceChangeSceneStates.class, "play", "getPlay()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
