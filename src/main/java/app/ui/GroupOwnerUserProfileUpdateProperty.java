/*
 * Kotlin property reference to GroupChatVmState.groupOwnerUserProfileUpdate, typed as an
 * AssemEvent by its signature. The shared INSTANCE's get casts any receiver to GroupChatVmState
 * and returns that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupOwnerUserProfileUpdateProperty extends PropertyReference1Impl {
   public static final GroupOwnerUserProfileUpdateProperty INSTANCE = new GroupOwnerUserProfileUpdateProperty();

   public GroupOwnerUserProfileUpdateProperty() {
      super(GroupChatVmState.class, "groupOwnerUserProfileUpdate", "getGroupOwnerUserProfileUpdate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).groupOwnerUserProfileUpdate;
   }
}
