/*
 * Property reference singleton that reads the publishStatus field of a FriendsV3PublishState; the
 * constructor gives PropertyGetter the owner class, name and getter signature.
 */
package app.ui;

public final class PublishStatusProperty extends PropertyGetter {
   public static final PublishStatusProperty INSTANCE = new PublishStatusProperty();

   @Override
   public final Object get(Object o) {
      return ((FriendsV3PublishState)o).publishStatus;
   }

   public PublishStatusProperty() {
      super(FriendsV3PublishState.class, "publishStatus",
            "getPublishStatus()Lcom/ss/android/ugc/aweme/friendstab/ui/feed/panel/viewmodel/FriendsV3PublishStatus;",
            0);
   }
}
