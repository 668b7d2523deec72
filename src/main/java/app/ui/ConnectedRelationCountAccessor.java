/*
 * Shared property reference to FollowRelationState's int connectedRelationCount: the name and
 * getter signature go to PropertyReference, and get reads the value from a state object.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class ConnectedRelationCountAccessor extends PropertyReference {
  public static final ConnectedRelationCountAccessor INSTANCE = new ConnectedRelationCountAccessor();

  public ConnectedRelationCountAccessor() {
    super(FollowRelationState.class, "connectedRelationCount", "getConnectedRelationCount()I", 0);
  }

  @Override
  public Object get(Object obj) {
    // Any receiver that is not a FollowRelationState throws ClassCastException; the int is
    // returned boxed.
    return ((FollowRelationState) obj).getConnectedRelationCount();
  }
}
