/*
 * Shared property reference for FollowRelationState.connectedRelationCount, reading the int
 * through its getter and returning it boxed.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class ConnectedRelationCountProperty extends PropertyReference {
  public static final ConnectedRelationCountProperty INSTANCE = new ConnectedRelationCountProperty();

  public ConnectedRelationCountProperty() {
    super(FollowRelationState.class, "connectedRelationCount", "getConnectedRelationCount()I", 0);
  }

  @Override
  public Object get(Object obj) {
    // Any receiver that is not a FollowRelationState fails the cast with ClassCastException.
    return ((FollowRelationState) obj).getConnectedRelationCount();
  }
}
