/*
 * Adapts one ImageLoadListener to three fixed behaviours chosen by caseIndex, each reading its two
 * collaborators from the untyped fields first and second. Every public callback is a switch that
 * passes this instance to a static helper for the current index, and that helper casts first and
 * second to the types its variant needs. Variant 0 forwards to an optional listener in first and
 * marks the second avatar of an AvatarPairView on failure or completion. Variant 1 records results
 * into a CellPayload and toggles a SkuItemView placeholder. Variant 2 flips a ProgressController
 * before forwarding to an optional listener in second.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class ChainedImageListener implements ImageLoadListener {
   // selects which variant every callback runs
   public final int caseIndex;
   /**
    * Holds an ImageLoadListener (may be null) for variant 0, a CellPayload for variant 1 and a
    * non-null ProgressController for variant 2; a wrong type throws ClassCastException in the
    * matching helper's cast.
    */
   public Object first;
   /**
    * Holds an AvatarPairView for variant 0, a SkuItemView for variant 1 and an ImageLoadListener
    * (may be null) for variant 2; the field is public and not final, so reassigning it changes
    * what later callbacks reach.
    */
   public Object second;

   /**
    * Nothing here checks that first and second suit caseIndex, so the caller must pair them
    * correctly; only indices 0, 1 and 2 have any behaviour.
    */
   public ChainedImageListener(Object first, Object second, int caseIndex) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
   }

   /**
    * Variant 0 forwards the failure unchanged, and a null first listener makes the call a no-op
    * rather than an error.
    */
   public static final void onLoadFailed$lambda$0(ChainedImageListener listener, Uri uri, Throwable error) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onLoadFailed(uri, error);
      }

   }

   /**
    * Variant 1 ignores this callback, as it also ignores onViewReset, onSubmit and
    * onIntermediateImageSet.
    */
   public static final void onLoadFailed$lambda$1(ChainedImageListener listener, Uri uri, Throwable error) {
   }

   /**
    * Variant 2 only forwards to the listener in second for callbacks that leave the progress
    * controller alone.
    */
   public static final void onLoadFailed$lambda$2(ChainedImageListener listener, Uri uri, Throwable error) {
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onLoadFailed(uri, error);
      }

   }

   public static final void onViewReset$lambda$3(ChainedImageListener listener, Uri uri, View view) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onViewReset(uri, view);
      }

   }

   public static final void onViewReset$lambda$4(ChainedImageListener listener, Uri uri, View view) {
   }

   /**
    * Variant 2 clears controller.active before calling update(), so update() sees the reset state;
    * first is not null-checked here, so a null controller throws NullPointerException.
    */
   public static final void onViewReset$lambda$5(ChainedImageListener listener, Uri uri, View view) {
      ProgressController controller = (ProgressController)listener.first;
      controller.active = false;
      controller.update();
      // The controller is updated before the wrapped listener runs, so that listener observes the
      // already changed progress state.
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onViewReset(uri, view);
      }

   }

   /**
    * Variant 0 forwards the failure first and then sets the border on the pair's second avatar,
    * exactly as lambda$9 does on success, so the border ends up set whichever way the load
    * finishes.
    */
   public static final void onViewLoadFailed$lambda$6(ChainedImageListener listener, Uri uri, View view, Throwable error) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onViewLoadFailed(uri, view, error);
      }

      AvatarPairView pairView = (AvatarPairView)listener.second;
      AvatarConditionalRingView avatar2 = pairView.getAvatar2();
      // Testing the flag first skips invalidate() when the border is already shown, so repeated
      // callbacks cause no extra redraws.
      if (!avatar2.showBorder2) {
         avatar2.showBorder2 = true;
         avatar2.invalidate();
      }

   }

   public static final void onViewLoadFailed$lambda$7(ChainedImageListener listener, Uri uri, View view, Throwable error) {
      ((CellPayload)listener.first).setError(error);
      // Passes 0 here and 8 on success in onFinalImageSet$lambda$10, so failure and success leave
      // the placeholder in opposite visibility states.
      ViewUtils2.setVisibility(((SkuItemView)listener.second).placeholderView, 0);
   }

   public static final void onViewLoadFailed$lambda$8(ChainedImageListener listener, Uri uri, View view, Throwable error) {
      ProgressController controller = (ProgressController)listener.first;
      controller.active = false;
      controller.update();
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onViewLoadFailed(uri, view, error);
      }

   }

   public static final void onFinalImageSet$lambda$9(ChainedImageListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onFinalImageSet(uri, view, imageInfo, animatable);
      }

      AvatarPairView pairView = (AvatarPairView)listener.second;
      AvatarConditionalRingView avatar2 = pairView.getAvatar2();
      if (!avatar2.showBorder2) {
         avatar2.showBorder2 = true;
         avatar2.invalidate();
      }

   }

   public static final void onFinalImageSet$lambda$10(ChainedImageListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      ((CellPayload)listener.first).setImageInfo(imageInfo);
      ViewUtils2.setVisibility(((SkuItemView)listener.second).placeholderView, 8);
   }

   /**
    * This is the only place variant 2 sets active to true; for example, a reset gives false, a
    * final image gives true and a later failure gives false again, so active tracks the last
    * outcome.
    */
   public static final void onFinalImageSet$lambda$11(ChainedImageListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      ProgressController controller = (ProgressController)listener.first;
      controller.active = true;
      controller.update();
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onFinalImageSet(uri, view, imageInfo, animatable);
      }

   }

   public static final void onSubmit$lambda$12(ChainedImageListener listener, Uri uri) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onSubmit(uri);
      }

   }

   public static final void onSubmit$lambda$13(ChainedImageListener listener, Uri uri) {
   }

   public static final void onSubmit$lambda$14(ChainedImageListener listener, Uri uri) {
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onSubmit(uri);
      }

   }

   public static final void onIntermediateImageSet$lambda$15(ChainedImageListener listener, Uri uri, ImageInfo2 imageInfo) {
      ImageLoadListener firstListener = (ImageLoadListener)listener.first;
      if (firstListener != null) {
         firstListener.onIntermediateImageSet(uri, imageInfo);
      }

   }

   public static final void onIntermediateImageSet$lambda$16(ChainedImageListener listener, Uri uri, ImageInfo2 imageInfo) {
   }

   public static final void onIntermediateImageSet$lambda$17(ChainedImageListener listener, Uri uri, ImageInfo2 imageInfo) {
      ImageLoadListener secondListener = (ImageLoadListener)listener.second;
      if (secondListener != null) {
         secondListener.onIntermediateImageSet(uri, imageInfo);
      }

   }

   /**
    * An index outside 0 to 2 reaches the empty default, and the callback then does nothing.
    */
   @Override
   public final void onLoadFailed(Uri uri, Throwable error) {
      switch(this.caseIndex) {
      case 0:
         onLoadFailed$lambda$0(this, uri, error);
         return;
      case 1:
         onLoadFailed$lambda$1(this, uri, error);
         return;
      case 2:
         onLoadFailed$lambda$2(this, uri, error);
         return;
      default:
      }
   }

   @Override
   public final void onViewReset(Uri uri, View view) {
      switch(this.caseIndex) {
      case 0:
         onViewReset$lambda$3(this, uri, view);
         return;
      case 1:
         onViewReset$lambda$4(this, uri, view);
         return;
      case 2:
         onViewReset$lambda$5(this, uri, view);
         return;
      default:
      }
   }

   @Override
   public final void onViewLoadFailed(Uri uri, View view, Throwable error) {
      switch(this.caseIndex) {
      case 0:
         onViewLoadFailed$lambda$6(this, uri, view, error);
         return;
      case 1:
         onViewLoadFailed$lambda$7(this, uri, view, error);
         return;
      case 2:
         onViewLoadFailed$lambda$8(this, uri, view, error);
         return;
      default:
      }
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      switch(this.caseIndex) {
      case 0:
         onFinalImageSet$lambda$9(this, uri, view, imageInfo, animatable);
         return;
      case 1:
         onFinalImageSet$lambda$10(this, uri, view, imageInfo, animatable);
         return;
      case 2:
         onFinalImageSet$lambda$11(this, uri, view, imageInfo, animatable);
         return;
      default:
      }
   }

   @Override
   public final void onSubmit(Uri uri) {
      switch(this.caseIndex) {
      case 0:
         onSubmit$lambda$12(this, uri);
         return;
      case 1:
         onSubmit$lambda$13(this, uri);
         return;
      case 2:
         onSubmit$lambda$14(this, uri);
         return;
      default:
      }
   }

   /**
    * Intermediate images reach only a forwarded listener, first for variant 0 and second for
    * variant 2, while variant 1 ignores them.
    */
   @Override
   public final void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo) {
      switch(this.caseIndex) {
      case 0:
         onIntermediateImageSet$lambda$15(this, uri, imageInfo);
         return;
      case 1:
         onIntermediateImageSet$lambda$16(this, uri, imageInfo);
         return;
      case 2:
         onIntermediateImageSet$lambda$17(this, uri, imageInfo);
         return;
      default:
      }
   }
}
