/*
 * Adapts image-request callbacks to two optional no-argument functions: the final image being set
 * on a view runs delegate, and a load failure on a view runs fallback. Each public interface
 * method switches on the fixed kind to a static handler for that kind. For all of kinds 0 to 4 the
 * handlers behave identically, and the submit, intermediate-image, reset and view-less failure
 * events do nothing. Both functions are stored as plain Object fields and cast back to Function0
 * on each call, so anything assigned to them later must still be a Function0 or null.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function0;

public class ImageLoadListener3 implements ImageRequestListener3 {
   // selects which of the callback variants below this instance runs
   public final int kind;
   /**
    * Invoked when the final image is set; it is cast to Function0 only at call time, so a
    * non-function value stored here throws ClassCastException only when that event arrives.
    */
   public Object delegate;
   /**
    * Invoked when a load fails on a view; leaving it null means such failures are absorbed without
    * any action.
    */
   public Object fallback;

   /**
    * Either function may be null; kind stays fixed for the instance's lifetime, while the two
    * function fields remain reassignable.
    */
   public ImageLoadListener3(Function0 delegate, Function0 fallback, int kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.fallback = fallback;
   }

   /**
    * A load failure reported without a view maps to an empty handler for every kind, so it never
    * reaches fallback; only onViewLoadFailed does.
    */
   @Override
   public final void onLoadFailed(Uri uri, Throwable error) {
      switch(this.kind) {
      case 0:
         onLoadFailed$0(this, uri, error);
         return;
      case 1:
         onLoadFailed$1(this, uri, error);
         return;
      case 2:
         onLoadFailed$2(this, uri, error);
         return;
      case 3:
         onLoadFailed$3(this, uri, error);
         return;
      case 4:
         onLoadFailed$4(this, uri, error);
         return;
      // A kind outside 0 to 4 falls through and ignores the event, and every dispatcher in this
      // class follows the same rule.
      default:
      }
   }

   /**
    * Handlers receive the listener as an explicit argument so they can read its fields while
    * remaining static.
    */
   public static final void onLoadFailed$0(ImageLoadListener3 listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$1(ImageLoadListener3 listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$2(ImageLoadListener3 listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$3(ImageLoadListener3 listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$4(ImageLoadListener3 listener, Uri uri, Throwable error) {
   }

   /**
    * A view reset is ignored for every kind, so nothing is cleared or invoked when a view drops
    * its image.
    */
   @Override
   public final void onViewReset(Uri uri, View view) {
      switch(this.kind) {
      case 0:
         onViewReset$0(this, uri, view);
         return;
      case 1:
         onViewReset$1(this, uri, view);
         return;
      case 2:
         onViewReset$2(this, uri, view);
         return;
      case 3:
         onViewReset$3(this, uri, view);
         return;
      case 4:
         onViewReset$4(this, uri, view);
         return;
      default:
      }
   }

   public static final void onViewReset$0(ImageLoadListener3 listener, Uri uri, View view) {
   }

   public static final void onViewReset$1(ImageLoadListener3 listener, Uri uri, View view) {
   }

   public static final void onViewReset$2(ImageLoadListener3 listener, Uri uri, View view) {
   }

   public static final void onViewReset$3(ImageLoadListener3 listener, Uri uri, View view) {
   }

   public static final void onViewReset$4(ImageLoadListener3 listener, Uri uri, View view) {
   }

   /**
    * For example, with kind 2 and a non-null fallback, a failed view load calls
    * onViewLoadFailed$2, which invokes fallback once; uri, view and error are never passed on to
    * it.
    */
   @Override
   public final void onViewLoadFailed(Uri uri, View view, Throwable error) {
      switch(this.kind) {
      case 0:
         onViewLoadFailed$0(this, uri, view, error);
         return;
      case 1:
         onViewLoadFailed$1(this, uri, view, error);
         return;
      case 2:
         onViewLoadFailed$2(this, uri, view, error);
         return;
      case 3:
         onViewLoadFailed$3(this, uri, view, error);
         return;
      case 4:
         onViewLoadFailed$4(this, uri, view, error);
         return;
      default:
      }
   }

   /**
    * The null check lets a caller build the listener with no failure handling at all.
    */
   public static final void onViewLoadFailed$0(ImageLoadListener3 listener, Uri uri, View view, Throwable error) {
      Function0 callback = (Function0)listener.fallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onViewLoadFailed$1(ImageLoadListener3 listener, Uri uri, View view, Throwable error) {
      Function0 callback = (Function0)listener.fallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onViewLoadFailed$2(ImageLoadListener3 listener, Uri uri, View view, Throwable error) {
      Function0 callback = (Function0)listener.fallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onViewLoadFailed$3(ImageLoadListener3 listener, Uri uri, View view, Throwable error) {
      Function0 callback = (Function0)listener.fallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onViewLoadFailed$4(ImageLoadListener3 listener, Uri uri, View view, Throwable error) {
      Function0 callback = (Function0)listener.fallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * On this success path every kind routes to a handler that invokes delegate, discarding the
    * image size and the Animatable.
    */
   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      switch(this.kind) {
      case 0:
         onFinalImageSet$0(this, uri, view, imageInfo, animatable);
         return;
      case 1:
         onFinalImageSet$1(this, uri, view, imageInfo, animatable);
         return;
      case 2:
         onFinalImageSet$2(this, uri, view, imageInfo, animatable);
         return;
      case 3:
         onFinalImageSet$3(this, uri, view, imageInfo, animatable);
         return;
      case 4:
         onFinalImageSet$4(this, uri, view, imageInfo, animatable);
         return;
      default:
      }
   }

   /**
    * Runs delegate once per call; if the loader reports the final image more than once, delegate
    * runs each time.
    */
   public static final void onFinalImageSet$0(ImageLoadListener3 listener, Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      Function0 callback = (Function0)listener.delegate;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onFinalImageSet$1(ImageLoadListener3 listener, Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      Function0 callback = (Function0)listener.delegate;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onFinalImageSet$2(ImageLoadListener3 listener, Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      Function0 callback = (Function0)listener.delegate;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onFinalImageSet$3(ImageLoadListener3 listener, Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      Function0 callback = (Function0)listener.delegate;
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onFinalImageSet$4(ImageLoadListener3 listener, Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      Function0 callback = (Function0)listener.delegate;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Request submission is ignored for every kind, so nothing runs before the load settles.
    */
   @Override
   public final void onSubmit(Uri uri) {
      switch(this.kind) {
      case 0:
         onSubmit$0(this, uri);
         return;
      case 1:
         onSubmit$1(this, uri);
         return;
      case 2:
         onSubmit$2(this, uri);
         return;
      case 3:
         onSubmit$3(this, uri);
         return;
      case 4:
         onSubmit$4(this, uri);
         return;
      default:
      }
   }

   public static final void onSubmit$0(ImageLoadListener3 listener, Uri uri) {
   }

   public static final void onSubmit$1(ImageLoadListener3 listener, Uri uri) {
   }

   public static final void onSubmit$2(ImageLoadListener3 listener, Uri uri) {
   }

   public static final void onSubmit$3(ImageLoadListener3 listener, Uri uri) {
   }

   public static final void onSubmit$4(ImageLoadListener3 listener, Uri uri) {
   }

   /**
    * Intermediate images are ignored, so delegate fires only for the final image.
    */
   @Override
   public final void onIntermediateImageSet(Uri uri, ImageSize imageInfo) {
      switch(this.kind) {
      case 0:
         onIntermediateImageSet$0(this, uri, imageInfo);
         return;
      case 1:
         onIntermediateImageSet$1(this, uri, imageInfo);
         return;
      case 2:
         onIntermediateImageSet$2(this, uri, imageInfo);
         return;
      case 3:
         onIntermediateImageSet$3(this, uri, imageInfo);
         return;
      case 4:
         onIntermediateImageSet$4(this, uri, imageInfo);
         return;
      default:
      }
   }

   public static final void onIntermediateImageSet$0(ImageLoadListener3 listener, Uri uri, ImageSize imageInfo) {
   }

   public static final void onIntermediateImageSet$1(ImageLoadListener3 listener, Uri uri, ImageSize imageInfo) {
   }

   public static final void onIntermediateImageSet$2(ImageLoadListener3 listener, Uri uri, ImageSize imageInfo) {
   }

   public static final void onIntermediateImageSet$3(ImageLoadListener3 listener, Uri uri, ImageSize imageInfo) {
   }

   public static final void onIntermediateImageSet$4(ImageLoadListener3 listener, Uri uri, ImageSize imageInfo) {
   }
}
