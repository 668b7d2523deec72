/*
 * Exposes AnchorEventBus.playerEvent as a singleton property reference; get casts its argument and
 * reads the field directly.
 */
package app.ui;

public final class PlayerEventStateProperty extends StatePropertyReference {
  public static final PlayerEventStateProperty INSTANCE = new PlayerEventStateProperty();

  public PlayerEventStateProperty() {
    super(
        AnchorEventBus.class,
        "playerEvent",
        "getPlayerEvent()Lcom/ss/android/ugc/aweme/shortvideo/event/VideoPlayerStatus;",
        0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AnchorEventBus) obj).playerEvent;
  }
}
