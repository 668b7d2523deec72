/*
 * Kotlin property reference to GroupChatVmState.groupLeave, whose getter signature names an
 * AssemEvent. get casts the receiver to that state and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupLeaveProperty extends PropertyReference1Impl {
   public static final GroupLeaveProperty INSTANCE = new GroupLeaveProperty();

   public GroupLeaveProperty() {
      super(GroupChatVmState.class, "groupLeave", "getGroupLeave()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).groupLeave;
   }
}
