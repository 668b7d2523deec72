/*
 * Holds four immutable display flags for a matting view and gives it value semantics through
 * equals, hashCode and toString over those flags. A bit mask in the second constructor can force
 * its arguments to false.
 */
package app.ui;

public final class MattingViewConfig {
   public final boolean enableIndicatorMode;
   public final boolean enableNewStickerPanel;
   public final boolean isClearMode;
   public final boolean isGalleryMode;

   public MattingViewConfig() {
      // Mask 15 has bits 1, 4 and 8 set, so every flag starts false.
      this(false, false, false, 15);
   }

   // Set bits in defaultsMask reset the matching argument to false.
   public MattingViewConfig(boolean galleryMode, boolean newStickerPanel, boolean indicatorMode, int defaultsMask) {
      // Example: mask 5 with all arguments true sets bits 1 and 4, which gives gallery false,
      // sticker panel false and indicator true.
      boolean gallery = (defaultsMask & 1) != 0 ? false : galleryMode;
      boolean stickerPanel = (defaultsMask & 4) != 0 ? false : newStickerPanel;
      boolean indicator = (defaultsMask & 8) != 0 ? false : indicatorMode;
      this.isGalleryMode = gallery;
      // No constructor takes a clear-mode value, so isClearMode is false in every instance.
      this.isClearMode = false;
      this.enableNewStickerPanel = stickerPanel;
      this.enableIndicatorMode = indicator;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise the class must match and then all four
      // flags must match.
      if (this != other) {
         if (!(other instanceof MattingViewConfig)) {
            return false;
         }

         MattingViewConfig that = (MattingViewConfig)other;
         if (this.isGalleryMode != that.isGalleryMode) {
            return false;
         }

         if (this.isClearMode != that.isClearMode) {
            return false;
         }

         if (this.enableNewStickerPanel != that.enableNewStickerPanel) {
            return false;
         }

         if (this.enableIndicatorMode != that.enableIndicatorMode) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the same four flags that equals compares, using a multiplier of 31, so equal
      // configs hash alike.
      return ((ViewUtils5.hashBoolean(this.isGalleryMode) * 31 + ViewUtils5.hashBoolean(this.isClearMode)) * 31 + ViewUtils5.hashBoolean(this.enableNewStickerPanel)) * 31 + ViewUtils5.hashBoolean(this.enableIndicatorMode);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("UploadPicStickerMattingViewConfig(");
      builder.append("isGalleryMode=");
      builder.append(this.isGalleryMode);
      builder.append(", ");
      builder.append("isClearMode=");
      builder.append(this.isClearMode);
      builder.append(", ");
      builder.append("enableNewStickerPanel=");
      builder.append(this.enableNewStickerPanel);
      builder.append(", ");
      builder.append("enableIndicatorMode=");
      builder.append(this.enableIndicatorMode);
      builder.append(')');
      return StringBuilderPool.release(builder);
   }
}
