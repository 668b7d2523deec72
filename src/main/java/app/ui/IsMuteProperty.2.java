/*
 * Reads isMute from a FriendsV3AudioMuteState through a shared property reference, returning it
 * boxed.
 */
package app.ui;

public final class IsMuteProperty extends StatePropertyReference {
  public static final IsMuteProperty INSTANCE = new IsMuteProperty();

  public IsMuteProperty() {
    super(FriendsV3AudioMuteState.class, "isMute", "isMute()Z", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FriendsV3AudioMuteState) obj).isMute;
  }
}
