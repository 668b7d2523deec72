/*
 * Singleton property reference that reads the int adminSize field from a ManageGroupState
 * receiver.
 */
package app.ui;

public final class AdminSizeProperty extends PropertyReference {
   public static final AdminSizeProperty INSTANCE = new AdminSizeProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).adminSize;
   }

   public AdminSizeProperty() {
      super(ManageGroupState.class, "adminSize", "getAdminSize()I", 0);
   }
}
