/*
 * Singleton property reference that reads the isMute flag from a FriendsV3AudioMuteState, boxed as
 * a Boolean.
 */
package app.ui;

public final class IsMuteAltProperty extends StatePropertyReference {
  public static final IsMuteAltProperty INSTANCE = new IsMuteAltProperty();

  public IsMuteAltProperty() {
    super(FriendsV3AudioMuteState.class, "isMute", "isMute()Z", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FriendsV3AudioMuteState) obj).isMute;
  }
}
