/*
 * Singleton property reference that reads currentPermissionState from a ChooseMediaState2,
 * matching CurrentPermissionStateReader's name and signature; other receiver types fail the cast.
 */
package app.ui;

public final class PermissionStateProperty extends PropertyReference {
   public static final PermissionStateProperty INSTANCE = new PermissionStateProperty();

   public PermissionStateProperty() {
      super(ChooseMediaState2.class, "currentPermissionState", "getCurrentPermissionState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PermissionState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).currentPermissionState;
   }
}
