/*
 * Shared property reference for FollowRelationState.fanCount; get reads the int through its getter
 * and returns it boxed.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState;

public final class FanCountProperty extends PropertyReference {
  public static final FanCountProperty INSTANCE = new FanCountProperty();

  public FanCountProperty() {
    super(FollowRelationState.class, "fanCount", "getFanCount()I", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((FollowRelationState) obj).getFanCount();
  }
}
