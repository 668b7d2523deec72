/*
 * Shared property reference to FollowRelationState's int fanCount; get casts the receiver and
 * returns the getter's value boxed.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class FanCountAccessor extends PropertyReference {
  public static final FanCountAccessor INSTANCE = new FanCountAccessor();

  public FanCountAccessor() {
    super(FollowRelationState.class, "fanCount", "getFanCount()I", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((FollowRelationState) obj).getFanCount();
  }
}
