/*
 * Singleton property reference that exposes the bottomSheetContainerConfig field of a
 * ChooseMediaState2 by name and getter signature; get casts its receiver, so any other type throws
 * ClassCastException.
 */
package app.ui;

public final class BottomSheetContainerConfigProperty extends PropertyReference {
   public static final BottomSheetContainerConfigProperty INSTANCE = new BottomSheetContainerConfigProperty();

   public BottomSheetContainerConfigProperty() {
      super(ChooseMediaState2.class, "bottomSheetContainerConfig", "getBottomSheetContainerConfig()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/BottomSheetContainerConfig;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).bottomSheetContainerConfig;
   }
}
