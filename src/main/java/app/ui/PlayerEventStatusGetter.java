/*
 * Property accessor that reads the playerEvent field from an AnchorEventBus, with the same owner,
 * name and signature as PlayerEventGetter.
 */
package app.ui;

public final class PlayerEventStatusGetter extends PropertyAccessor {

    public static final PlayerEventStatusGetter INSTANCE = new PlayerEventStatusGetter();

    public PlayerEventStatusGetter() {
        super(AnchorEventBus.class, "playerEvent", "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AnchorEventBus) obj).playerEvent;
    }
}
