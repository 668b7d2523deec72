/*
 * Dispatches image-request events to a behaviour chosen by the variant set at construction,
 * casting the owner object differently for each variant. Only the view-level failure callback does
 * any work. Variant 0 shows the owner's cover image and switches the owner's image view to FIT_XY
 * scaling. Variant 1 resizes the popup's screenshot image to a square as wide and tall as the
 * owner's button height. Load failure, reset, final and intermediate image set, and submit events
 * are accepted and dropped for both variants, and any variant other than 0 or 1 drops every event.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageLoadListener14 implements ImageRequestListener {
   public final int variant;

   /**
    * Expected to be a CutoffHost for variant 0 and a ScreenshotPopupView for variant 1. It is only
    * cast inside onViewLoadFailed, so a wrong type goes unnoticed until that event fires.
    */
   public Object owner;

   public ImageLoadListener14(Object owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   public static final void ignoreLoadError(ImageLoadListener14 listener, Uri uri, Throwable throwable) {
   }

   public static final void ignoreLoadErrorAlt(ImageLoadListener14 listener, Uri uri, Throwable throwable) {
   }

   public static final void ignoreLoadStart(ImageLoadListener14 listener, Uri uri, View view) {
   }

   public static final void ignoreLoadStartAlt(ImageLoadListener14 listener, Uri uri, View view) {
   }

   public static final void resetLoadedImageScale(ImageLoadListener14 listener, Uri uri, View view, Throwable throwable) {
      // Visibility 0 is View.VISIBLE. The value unwrapped from coverImage with getValue() is cast
      // to DraweeImageView and shown, and then the main image view is set to stretch its content
      // to fill its bounds.
      ViewUtils.setVisibility((DraweeImageView)((CutoffHost)listener.owner).coverImage.getValue(), 0);
      ((CutoffHost)listener.owner).getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
   }

   public static final void resizeScreenshotImage(ImageLoadListener14 listener, Uri uri, View view, Throwable throwable) {
      View imageView = ((ScreenshotPopupView)listener.owner).getScreenshotImage();
      // A null screenshot view leaves nothing to size, so the step is skipped.
      if (imageView != null) {
         // Width and height both take buttonHeight, so a value of 120 gives a 120 by 120 box. The
         // existing params object is changed in place and then handed to
         // ViewUtils.setLayoutParams.
         int size = ((ScreenshotPopupView)listener.owner).buttonHeight;
         ViewGroup.LayoutParams params = imageView.getLayoutParams();
         params.width = size;
         params.height = size;
         ViewUtils.setLayoutParams(imageView, params);
      }
   }

   public static final void ignoreImageSet(ImageLoadListener14 listener, Uri uri, View view, ImageSize size, Animatable animatable) {
   }

   public static final void ignoreImageSetAlt(ImageLoadListener14 listener, Uri uri, View view, ImageSize size, Animatable animatable) {
   }

   public static final void ignoreRelease(ImageLoadListener14 listener, Uri uri) {
   }

   public static final void ignoreReleaseAlt(ImageLoadListener14 listener, Uri uri) {
   }

   public static final void ignoreIntermediateSet(ImageLoadListener14 listener, Uri uri, ImageSize size) {
   }

   public static final void ignoreIntermediateSetAlt(ImageLoadListener14 listener, Uri uri, ImageSize size) {
   }

   @Override
   public final void onLoadFailed(Uri uri, Throwable throwable) {
      switch (this.variant) {
         case 0:
            ignoreLoadError(this, uri, throwable);
            break;
         case 1:
            ignoreLoadErrorAlt(this, uri, throwable);
      }
   }

   @Override
   public final void onViewReset(Uri uri, View view) {
      switch (this.variant) {
         case 0:
            ignoreLoadStart(this, uri, view);
            break;
         case 1:
            ignoreLoadStartAlt(this, uri, view);
      }
   }

   @Override
   public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
      switch (this.variant) {
         case 0:
            resetLoadedImageScale(this, uri, view, throwable);
            break;
         case 1:
            resizeScreenshotImage(this, uri, view, throwable);
      }
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageSize size, Animatable animatable) {
      switch (this.variant) {
         case 0:
            ignoreImageSet(this, uri, view, size, animatable);
            break;
         case 1:
            ignoreImageSetAlt(this, uri, view, size, animatable);
      }
   }

   @Override
   public final void onSubmit(Uri uri) {
      switch (this.variant) {
         case 0:
            ignoreRelease(this, uri);
            break;
         case 1:
            ignoreReleaseAlt(this, uri);
      }
   }

   @Override
   public final void onIntermediateImageSet(Uri uri, ImageSize size) {
      switch (this.variant) {
         case 0:
            ignoreIntermediateSet(this, uri, size);
            break;
         case 1:
            ignoreIntermediateSetAlt(this, uri, size);
      }
   }
}
