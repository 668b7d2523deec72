/*
 * Singleton property reference that reads bottomSheetContainerConfig from a ChooseMediaState2,
 * declared with the same name and signature as BottomSheetContainerConfigProperty; a receiver of
 * another type fails the cast.
 */
package app.ui;

public final class BottomSheetContainerConfigReader extends PropertyReference {
   public static final BottomSheetContainerConfigReader INSTANCE = new BottomSheetContainerConfigReader();

   public BottomSheetContainerConfigReader() {
      super(ChooseMediaState2.class, "bottomSheetContainerConfig", "getBottomSheetContainerConfig()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/BottomSheetContainerConfig;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).bottomSheetContainerConfig;
   }
}
