/*
 * Singleton property reference that returns the photoModeAutoCutImageData list from the
 * AutoCutImagePreviewSceneStates passed to get.
 */
package app.ui;

public final class PhotoModeAutoCutImageDataProperty extends PropertyReference {
   public static final PhotoModeAutoCutImageDataProperty INSTANCE = new PhotoModeAutoCutImageDataProperty();

   public PhotoModeAutoCutImageDataProperty() {
      super(AutoCutImagePreviewSceneStates.class, "photoModeAutoCutImageData", "getPhotoModeAutoCutImageData()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((AutoCutImagePreviewSceneStates) state).photoModeAutoCutImageData;
   }
}
