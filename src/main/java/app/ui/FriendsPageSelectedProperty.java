/*
 * Exposes SkylightBridgeVMState's friendsPageSelected flag as a property accessor through a shared
 * singleton.
 */
package app.ui;

public final class FriendsPageSelectedProperty extends PropertyAccessor {
   public static final FriendsPageSelectedProperty INSTANCE = new FriendsPageSelectedProperty();

   @Override
   public final Object get(Object receiver) {
      // The boolean field is returned boxed as a Boolean; other receiver types throw
      // ClassCastException.
      return ((SkylightBridgeVMState)receiver).friendsPageSelected;
   }

   public FriendsPageSelectedProperty() {
      super(SkylightBridgeVMState.class, "friendsPageSelected", "getFriendsPageSelected()Z", 0);
   }
}
