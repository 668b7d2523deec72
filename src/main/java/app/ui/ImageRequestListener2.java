/*
 * Reacts to the end of an image load, success or failure, for an object held in target, with kind
 * fixing both what target must be and what each callback does. Kind 1 hides target on success and
 * shows it on failure, kind 2 styles a photo item's container once its image is set, kind 3 draws
 * a fallback coin icon on failure, and kind 4 drops a URL model from the shared cache whichever
 * way the load ends. Kind 0 posts a runnable to the image view on success, and unknown kinds defer
 * to ControllerListener.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public class ImageRequestListener2 extends ControllerListener {
   // Selects which of the merged listener bodies handles the callbacks.
   public final int kind;
   /**
    * Cast per kind: SmartImageView for 0, View for 1, PhotoItemView for 2, CoinTopTabPresenter for
    * 3 and UrlModel for 4; a mismatched object throws ClassCastException inside the callback.
    */
   public Object target;

   public ImageRequestListener2(UrlModel model, int kind) {
      super();
      this.kind = kind;
      UrlModelCache<UrlModel> cache = UrlModelCacheHolder.cache;
      this.target = model;
   }

   public ImageRequestListener2(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   public static final void onFailure0(ImageRequestListener2 listener, Uri uri, View view, Throwable error) {
   }

   public static final void onFailure1(ImageRequestListener2 listener, Uri uri, View view, Throwable error) {
      // Passes 0, the value of View.VISIBLE, so a failed load reveals the target, the reverse of
      // the success path, which passes 8, View.GONE.
      ViewUtils5.setVisibility(0, (View)listener.target);
   }

   public static final void onFailure2(ImageRequestListener2 listener, Uri uri, View view, Throwable error) {
   }

   public static final void onFailure3(ImageRequestListener2 listener, Uri uri, View view, Throwable error) {
      IconDrawableBuilder builder = new IconDrawableBuilder();
      // Width and height are both 24 dp converted to pixels, giving a square mirrored icon; it is
      // built and set only when the callback's view, its context and the presenter's iconView are
      // all non-null.
      Integer size = 24;
      builder.width = DimenUtils3.toPx(DpConverter.convert(size));
      builder.height = DimenUtils3.toPx(DpConverter.convert(size));
      builder.resId = R.raw.icon_bitmap_coin;
      builder.mirrored = true;
      if (view != null) {
         Context context = view.getContext();
         if (context != null) {
            ImageView iconView = ((CoinTopTabPresenter)listener.target).iconView;
            if (iconView != null) {
               iconView.setImageDrawable(builder.build(context));
            }
         }
      }

   }

   public static final void onFailure4(ImageRequestListener2 listener, Uri uri, View view, Throwable error) {
      UrlModelCache<UrlModel> cache = UrlModelCacheHolder.cache;
      UrlModel model = (UrlModel)listener.target;
      // Removal locks the cache object itself, so other code touching cache.map must synchronize
      // on the same instance; the same removal runs on success in onFinalImageSet4, so the entry
      // is cleared once the load ends either way.
      synchronized(cache) {
         cache.map.remove(model);
      }
   }

   public static final void onFinalImageSet0(ImageRequestListener2 listener, Uri uri, View view, ImageInfo2 info, Animatable animatable) {
      SmartImageView imageView = (SmartImageView)listener.target;
      // Hands the view and code 58 to HandlerHook.viewPost rather than doing the work inside this
      // callback.
      HandlerHook.viewPost(imageView, new MergedRunnable((Object)imageView, 58));
   }

   public static final void onFinalImageSet1(ImageRequestListener2 listener, Uri uri, View view, ImageInfo2 info, Animatable animatable) {
      ViewUtils5.setVisibility(8, (View)listener.target);
   }

   public static final void onFinalImageSet2(ImageRequestListener2 listener, Uri uri, View view, ImageInfo2 info, Animatable animatable) {
      // Nothing is styled when the container is null; otherwise it gets a 0.5 dp stroke and an 8
      // dp corner radius with colors from theme attributes, resolved against the item view's own
      // context.
      View container = ((PhotoItemView)listener.target).container;
      if (container != null) {
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         builder.strokeWidth = DimenUtils3.toPx(DpConverter.convert(0.5));
         builder.strokeColorRes = R.attr.zb;
         builder.cornerRadius = ViewUtils2.dpToPx(8);
         builder.defaultColorRes = R.attr.tu;
         container.setBackground(builder.build(((PhotoItemView)listener.target).getContext()));
      }

   }

   public static final void onFinalImageSet3(ImageRequestListener2 listener, Uri uri, View view, ImageInfo2 info, Animatable animatable) {
   }

   public static final void onFinalImageSet4(ImageRequestListener2 listener, Uri uri, View view, ImageInfo2 info, Animatable animatable) {
      UrlModelCache<UrlModel> cache = UrlModelCacheHolder.cache;
      UrlModel model = (UrlModel)listener.target;
      synchronized(cache) {
         cache.map.remove(model);
      }
   }

   @Override
   public final void onFailure(Uri uri, View view, Throwable error) {
      switch(this.kind) {
         case 0:
            onFailure0(this, uri, view, error);
            break;
         case 1:
            onFailure1(this, uri, view, error);
            break;
         case 2:
            onFailure2(this, uri, view, error);
            break;
         case 3:
            onFailure3(this, uri, view, error);
            break;
         case 4:
            onFailure4(this, uri, view, error);
            break;
         default:
            super.onFailure(uri, view, error);
      }

   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageInfo2 info, Animatable animatable) {
      switch(this.kind) {
         case 0:
            onFinalImageSet0(this, uri, view, info, animatable);
            break;
         case 1:
            onFinalImageSet1(this, uri, view, info, animatable);
            break;
         case 2:
            onFinalImageSet2(this, uri, view, info, animatable);
            break;
         case 3:
            onFinalImageSet3(this, uri, view, info, animatable);
            break;
         case 4:
            onFinalImageSet4(this, uri, view, info, animatable);
            break;
         default:
            super.onFinalImageSet(uri, view, info, animatable);
      }

   }
}
