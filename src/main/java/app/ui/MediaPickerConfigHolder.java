package app.ui;

/**
 * Holds one ChoosePhotoFragment reference as a picker configuration.
 */
public final class MediaPickerConfigHolder {
   public final ChoosePhotoFragment config;

   public MediaPickerConfigHolder(ChoosePhotoFragment config) {
      this.config = config;
   }
}
