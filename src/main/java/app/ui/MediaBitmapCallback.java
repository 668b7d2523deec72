/*
 * Bitmap load callback that draws a thumbnail for a photo media model into its slot's image view
 * once a usable bitmap arrives.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaBitmapCallback extends AbstractImageTask {
   public final boolean enabled;
   public final TikTokMediaModel mediaModel;
   public final MediaSlotHolder slot;

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      if (bitmap != null) {
         boolean isEnabled = this.enabled;
         MediaModel model = this.mediaModel;
         MediaSlotHolder holder = this.slot;
         // All three conditions must hold: the callback is enabled, the model is a photo and
         // BitmapValidator accepts the bitmap; videos and invalid bitmaps are ignored.
         if (isEnabled && model.isPhoto() && BitmapValidator.isValid(bitmap)) {
            ThumbnailImageView thumbnailView = holder.dimView;
            // The slot's dimView may be absent, and in that case nothing is rendered.
            if (thumbnailView != null) {
               thumbnailView.renderThumbnail(model, bitmap);
            }
         }
      }

   }

   @Override
   public final void onError(ImageDataSource<ImageReference<DecodedImage>> dataSource) {
   }

   public MediaBitmapCallback(MediaSlotHolder holder, TikTokMediaModel model, boolean enabled) {
      super();
      this.enabled = enabled;
      this.mediaModel = model;
      this.slot = holder;
   }
}
