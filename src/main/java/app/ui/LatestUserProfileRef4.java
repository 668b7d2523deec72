/*
 * Singleton property reference to UnreadDataState.latestUserProfile; get casts its receiver, so a
 * receiver of another type throws ClassCastException and a null receiver throws
 * NullPointerException.
 */
package app.ui;

import org.jetbrains.annotations.Nullable;

public final class LatestUserProfileRef4 extends PropertyReference {
   public static final LatestUserProfileRef4 INSTANCE = new LatestUserProfileRef4();

   public LatestUserProfileRef4() {
      super(UnreadDataState.class, "latestUserProfile", "getLatestUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
   }

   @Nullable
   @Override
   public final Object get(@Nullable Object receiver) {
      return ((UnreadDataState)receiver).latestUserProfile;
   }
}
