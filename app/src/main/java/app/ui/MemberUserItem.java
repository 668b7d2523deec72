/*
 * Wraps a User as a MEMBER entry. MemberListConsumer builds one of these for each fetched user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class MemberUserItem extends CommentEntry {
  public final User user;

  public MemberUserItem(User user) {
    this.user = user;
  }

  @Override
  public final ItemType5 getItemType() {
    return ItemType5.MEMBER;
  }

}
