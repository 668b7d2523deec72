/*
 * Reads the playerEvent field of an AnchorEventBus through a shared INSTANCE. The superclass gets
 * the owner class, the property name and the getter signature string.
 */
package app.ui;

/**
 * Property reference for AnchorEventBus.playerEvent.
 */
public final class PlayerEventProperty2 extends StatePropertyReference {
  public static final PlayerEventProperty2 INSTANCE = new PlayerEventProperty2();

  public PlayerEventProperty2() {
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
