/*
 * Exposes PhotoPickState's enablePhotoPick flag as a property accessor through a shared singleton.
 */
package app.ui;

public final class EnablePhotoPickProperty extends PropertyAccessor {
   public static final EnablePhotoPickProperty INSTANCE = new EnablePhotoPickProperty();

   @Override
   public final Object get(Object receiver) {
      // The boolean field is returned boxed as a Boolean.
      return ((PhotoPickState)receiver).enablePhotoPick;
   }

   public EnablePhotoPickProperty() {
      super(PhotoPickState.class, "enablePhotoPick", "getEnablePhotoPick()Z", 0);
   }
}
