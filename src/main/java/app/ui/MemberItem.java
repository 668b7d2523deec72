/*
 * Row model of type MEMBER that wraps one SpaceMemberInfo for a PollListItem list.
 */
package app.ui;

import webcast.api.sub.SpaceMemberInfo;

public final class MemberItem extends PollListItem {
   public final SpaceMemberInfo member;

   public MemberItem(SpaceMemberInfo member) {
      super();
      this.member = member;
   }

   @Override
   public final ItemType5 getItemType() {
      return ItemType5.MEMBER;
   }
}
