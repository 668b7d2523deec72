package app.ui;

/**
 * Reads currentPermissionState with the same name and descriptor as PermissionStateProperty.
 */
public final class CurrentPermissionStateReader extends PropertyReference {
   public static final CurrentPermissionStateReader INSTANCE = new CurrentPermissionStateReader();

   public CurrentPermissionStateReader() {
      super(ChooseMediaState2.class, "currentPermissionState", "getCurrentPermissionState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PermissionState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).currentPermissionState;
   }
}
