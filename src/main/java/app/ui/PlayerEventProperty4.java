/*
 * Singleton property reference to AnchorEventBus.playerEvent; get casts the receiver to
 * AnchorEventBus and returns that field directly.
 */
package app.ui;

public final class PlayerEventProperty4 extends EventPropertyReference {
    public static final PlayerEventProperty4 instance = new PlayerEventProperty4();

    public PlayerEventProperty4() {
        super(AnchorEventBus.class, "playerEvent", "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AnchorEventBus) obj).playerEvent;
    }
}
