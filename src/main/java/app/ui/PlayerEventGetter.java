/*
 * Property accessor that reads the playerEvent field, a video player status, from an
 * AnchorEventBus passed as a plain Object.
 */
package app.ui;

public final class PlayerEventGetter extends PropertyAccessor {

    public static final PlayerEventGetter INSTANCE = new PlayerEventGetter();

    public PlayerEventGetter() {
        super(AnchorEventBus.class, "playerEvent", "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AnchorEventBus) obj).playerEvent;
    }
}
