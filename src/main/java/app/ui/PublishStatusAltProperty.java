/*
 * Property reference singleton that reads the publishStatus field of a FriendsV3PublishState; the
 * constructor gives PropertyGetter the owner class, the property name and the getter's JVM
 * signature.
 */
package app.ui;

public final class PublishStatusAltProperty extends PropertyGetter {
   public static final PublishStatusAltProperty INSTANCE = new PublishStatusAltProperty();

   @Override
   public final Object get(Object o) {
      return ((FriendsV3PublishState)o).publishStatus;
   }

   public PublishStatusAltProperty() {
      super(FriendsV3PublishState.class, "publishStatus",
            "getPublishStatus()Lcom/ss/android/ugc/aweme/friendstab/ui/feed/panel/viewmodel/FriendsV3PublishStatus;",
            0);
   }
}
