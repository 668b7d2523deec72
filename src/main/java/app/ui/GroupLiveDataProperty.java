/*
 * Kotlin property reference to GroupChatVmState.groupLiveData, which holds the live entrance
 * response data named in its signature. get casts the receiver to GroupChatVmState and returns the
 * field unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupLiveDataProperty extends PropertyReference1Impl {
   public static final GroupLiveDataProperty INSTANCE = new GroupLiveDataProperty();

   public GroupLiveDataProperty() {
      super(GroupChatVmState.class, "groupLiveData", "getGroupLiveData()Lcom/bytedance/android/live/liveinteract/multilive/model/GroupChatLiveEntranceResponse$ResponseData;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((GroupChatVmState) receiver).groupLiveData;
   }
}
