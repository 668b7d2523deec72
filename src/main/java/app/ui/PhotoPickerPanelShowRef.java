/*
 * Read-only property reference that returns the photoPickerPanelShow field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class PhotoPickerPanelShowRef extends PropertyReference {
   public static final PhotoPickerPanelShowRef INSTANCE = new PhotoPickerPanelShowRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).photoPickerPanelShow;
   }

   public PhotoPickerPanelShowRef() {
      super(TakoFragmentState.class, "photoPickerPanelShow", "getPhotoPickerPanelShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
