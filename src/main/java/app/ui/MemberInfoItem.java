/*
 * Holds a PGCSpaceMemberInfo as a feed entry that reports ItemType4.MEMBER, not an ItemType5
 * value.
 */
package app.ui;

import webcast.api.pgc_sub.PGCSpaceMemberInfo;

public final class MemberInfoItem extends SpaceFeedItem {
  public final PGCSpaceMemberInfo memberInfo;

  public MemberInfoItem(PGCSpaceMemberInfo memberInfo) {
    this.memberInfo = memberInfo;
  }

  @Override
  public final ItemType4 getItemType() {
    return ItemType4.MEMBER;
  }
}
