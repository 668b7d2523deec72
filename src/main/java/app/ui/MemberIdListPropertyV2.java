/*
 * Second property reference to GroupChatVmState.memberIdList, identical in behavior: get casts the
 * receiver and returns the same List field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MemberIdListPropertyV2 extends PropertyReference1Impl {
   public static final MemberIdListPropertyV2 INSTANCE = new MemberIdListPropertyV2();

   public MemberIdListPropertyV2() {
      super(GroupChatVmState.class, "memberIdList", "getMemberIdList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).memberIdList;
   }
}
