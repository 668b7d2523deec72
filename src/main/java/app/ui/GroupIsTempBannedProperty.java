/*
 * Kotlin property reference to GroupChatVmState.groupIsTempBanned. get casts the receiver and
 * returns the flag boxed as a Boolean, so any other receiver type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupIsTempBannedProperty extends PropertyReference1Impl {
   public static final GroupIsTempBannedProperty INSTANCE = new GroupIsTempBannedProperty();

   public GroupIsTempBannedProperty() {
      super(GroupChatVmState.class, "groupIsTempBanned", "getGroupIsTempBanned()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).groupIsTempBanned;
   }
}
