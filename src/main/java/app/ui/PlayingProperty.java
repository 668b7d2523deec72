/*
 * Property reference to the playing flag of TtsPanelUiSceneStates; get boxes the boolean field.
 */
package app.ui;

public final class PlayingProperty extends PropertyReference {
    public static final PlayingProperty INSTANCE = new PlayingProperty();

    public PlayingProperty() {
        super(TtsPanelUiSceneStates.class, "playing", "getPlaying()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TtsPanelUiSceneStates) obj).playing;
    }
}
