package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class MemberUserItem extends SpaceFeedItem {
  public final User user;

  public MemberUserItem(User user) {
    this.user = user;
  }

  @Override
  public final ItemType4 getItemType() {
    return ItemType4.MEMBER;
  }

}
