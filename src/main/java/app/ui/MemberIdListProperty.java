/*
 * Kotlin property reference to GroupChatVmState.memberIdList. get casts the receiver to that state
 * and returns its List field itself, not a copy.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MemberIdListProperty extends PropertyReference1Impl {
   public static final MemberIdListProperty INSTANCE = new MemberIdListProperty();

   public MemberIdListProperty() {
      super(GroupChatVmState.class, "memberIdList", "getMemberIdList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).memberIdList;
   }
}
