/*
 * Property accessor that reads the playerEvent field from the AnchorEventBus passed to get.
 */
package app.ui;

public final class PlayerEventProperty extends PropertyGetterBase {
    public static final PlayerEventProperty INSTANCE = new PlayerEventProperty();

    public PlayerEventProperty() {
        super(AnchorEventBus.class, "playerEvent",
                "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be an AnchorEventBus, or the cast throws.
        return ((AnchorEventBus) obj).playerEvent;
    }
}
