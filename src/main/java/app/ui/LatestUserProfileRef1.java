/*
 * Singleton property reference to UnreadDataState.latestUserProfile; get casts its receiver, so a
 * receiver of another type throws ClassCastException and a null receiver throws
 * NullPointerException.
 */
package app.ui;

import org.jetbrains.annotations.Nullable;

public final class LatestUserProfileRef1 extends PropertyReference {
   public static final LatestUserProfileRef1 INSTANCE = new LatestUserProfileRef1();

   public LatestUserProfileRef1() {
      super(UnreadDataState.class, "latestUserProfile", "getLatestUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
   }

   @Nullable
   @Override
   public final Object get(@Nullable Object receiver) {
      return ((UnreadDataState)receiver).latestUserProfile;
   }
}
