/*
 * Adapts one image-load listener (ImageLoadListener5) to five different UI consumers, chosen by
 * kind when the callback is built. Each of the four interface events (final image set, success,
 * release, failure) switches on kind and forwards to a static handler, which casts the untyped
 * target and extra to the types that kind expects. Success handlers record whether a non-empty url
 * came back, as a view tag or a boolean field. Failure handlers reset that record, and some also
 * log or fall back to another image. Final-image-set and release do nothing for any kind.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public class ImageLoadCallback16 implements ImageLoadListener5 {
   // Selects which of the five handler variants below this instance dispatches to
   public final int kind;
   /**
    * The object each handler updates, cast without checks: AvatarViewHolder for kind 0,
    * AvatarImageView4 for kinds 1 and 2, GuestSurfaceView for 3, AvatarBizElement for 4. A wrong
    * type only fails, with ClassCastException, when an event arrives.
    */
   public Object target;
   /**
    * Secondary input: an ImageModel for kind 0, a Context for kinds 3 and 4 (null skips the
    * background tint), and unread for kinds 1 and 2.
    */
   public Object extra;

   /**
    * Stores its arguments without validating them, so a mismatch between kind and target stays
    * hidden until a callback fires.
    */
   public ImageLoadCallback16(Object target, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Every final-image-set handler is empty, so onFinalImageSet has no effect for any kind.
    */
   public static final void onFinalImageSetAvatar(ImageLoadCallback16 callback, Animatable animatable) {
   }

   public static final void onFinalImageSetHeader(ImageLoadCallback16 callback, Animatable animatable) {
   }

   public static final void onFinalImageSetCover(ImageLoadCallback16 callback, Animatable animatable) {
   }

   public static final void onFinalImageSetBlur(ImageLoadCallback16 callback, Animatable animatable) {
   }

   public static final void onFinalImageSetBackground(ImageLoadCallback16 callback, Animatable animatable) {
   }

   /**
    * Shows the gaussian blur from the ImageModel in extra whatever the size or url, so kind 0 ends
    * in the blur on success and on failure alike.
    */
   public static final void onSuccessAvatar(ImageLoadCallback16 callback, int width, int height, String url) {
      ((AvatarViewHolder)callback.target).showGaussianBlur((ImageModel)callback.extra);

   }

   public static final void onSuccessHeader(ImageLoadCallback16 callback, int width, int height, String url) {
      AvatarImageView4 imageView = (AvatarImageView4)callback.target;
      // Stores TRUE only when StringUtils4.isEmpty rejects the url, so a load that succeeds with
      // an empty url still records FALSE.
      imageView.setTag(Boolean.valueOf(!StringUtils4.isEmpty(url)));

   }

   public static final void onSuccessCover(ImageLoadCallback16 callback, int width, int height, String url) {
      AvatarImageView4 imageView = (AvatarImageView4)callback.target;
      imageView.setTag(Boolean.valueOf(!StringUtils4.isEmpty(url)));

   }

   public static final void onSuccessBlur(ImageLoadCallback16 callback, int width, int height, String url) {
      GuestSurfaceView surfaceView = (GuestSurfaceView)callback.target;
      // Set before the tint and the log, so the logged value is the one just computed.
      surfaceView.muteAvatarLoaded = !StringUtils4.isEmpty(url);

      Context context = (Context)callback.extra;
      // The tint needs a Context to resolve the theme attribute color, and is skipped if
      // blurBgView is null.
      if (context != null) {
         View blurBgView = ((GuestSurfaceView)callback.target).blurBgView;
         if (blurBgView != null) {
            blurBgView.setBackground(new ColorDrawable(ResourceUtils4.getColorFromAttr(R.attr.c3j, context)));
         }
      }

      Logger20.info("VideoOffBizViewElement",
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                  .append("blur set hasRenderGaussBg=")
                  .append(((GuestSurfaceView)callback.target).muteAvatarLoaded)));
   }

   /**
    * Mirrors the blur handler but records on the element, and tints the view from
    * getPrepareAvatarBackground, with the same null guards and no logging.
    */
   public static final void onSuccessBackground(ImageLoadCallback16 callback, int width, int height, String url) {
      AvatarBizElement element = (AvatarBizElement)callback.target;
      element.hasRenderAvatar = !StringUtils4.isEmpty(url);
      Context context = (Context)callback.extra;
      if (context != null) {
         element = (AvatarBizElement)callback.target;
         View background = element.getPrepareAvatarBackground();
         if (background != null) {
            background.setBackground(new ColorDrawable(ResourceUtils4.getColorFromAttr(R.attr.c3j, context)));
         }
      }

   }

   /**
    * All release handlers are empty, so onRelease does nothing for any kind.
    */
   public static final void onReleaseAvatar(ImageLoadCallback16 callback) {
   }

   public static final void onReleaseHeader(ImageLoadCallback16 callback) {
   }

   public static final void onReleaseCover(ImageLoadCallback16 callback) {
   }

   public static final void onReleaseBlur(ImageLoadCallback16 callback) {
   }

   public static final void onReleaseBackground(ImageLoadCallback16 callback) {
   }

   public static final void onFailureAvatar(ImageLoadCallback16 callback, String id, Exception error) {
      // Swaps in a fixed drawable only when the holder has a placeholder view, then still requests
      // the blur from extra.
      AvatarViewHolder holder = (AvatarViewHolder)callback.target;
      TuxImageView placeholder = holder.placeholderView;
      if (placeholder != null) {
         placeholder.setImageResource(R.drawable.el6);
      }

      holder = (AvatarViewHolder)callback.target;
      ImageModel imageModel = (ImageModel)callback.extra;
      holder.showGaussianBlur(imageModel);
   }

   public static final void onFailureHeader(ImageLoadCallback16 callback, String id, Exception error) {
      AvatarImageView4 imageView = (AvatarImageView4)callback.target;
      imageView.setTag(Boolean.FALSE);
      // The tag comes from buildMaskTag with a fixed code, and onFailureCover uses a different
      // code.
      int tag = StringResources.buildMaskTag(203);
      String message = "load avatar image failed for,";
      String detail;
      // A null error logs a null detail rather than throwing.
      if (error != null) {
         detail = error.getMessage();
      } else {
         detail = null;
      }

      Logger19.e(tag, message, detail, null);
   }

   public static final void onFailureCover(ImageLoadCallback16 callback, String id, Exception error) {
      AvatarImageView4 imageView = (AvatarImageView4)callback.target;
      imageView.setTag(Boolean.FALSE);
      // Same view type and reset as the header case, but with its own tag code and message text.
      int tag = StringResources.buildMaskTag(229);
      String message = "load gauss bg image failed for,";
      String detail;
      if (error != null) {
         detail = error.getMessage();
      } else {
         detail = null;
      }

      Logger19.e(tag, message, detail, null);
   }

   public static final void onFailureBlur(ImageLoadCallback16 callback, String id, Exception error) {
      GuestSurfaceView surfaceView = (GuestSurfaceView)callback.target;
      // Clears the flag, then retries by loading a background from the surface's own avatarImage
      // into blurBgView.
      surfaceView.muteAvatarLoaded = false;
      Logger20.error("VideoOffBizViewElement", "blur failed!");
      surfaceView = (GuestSurfaceView)callback.target;
      surfaceView.loadBackgroundImage(surfaceView.avatarImage, surfaceView.blurBgView);
   }

   /**
    * Only clears the flag; unlike the blur case it neither logs nor retries, and leaves any
    * earlier tint in place.
    */
   public static final void onFailureBackground(ImageLoadCallback16 callback, String id, Exception error) {
      AvatarBizElement element = (AvatarBizElement)callback.target;
      element.hasRenderAvatar = false;
   }

   @Override
   public final void onFinalImageSet(Animatable animatable) {
      // No default branch, so a kind outside 0–4 makes every event a silent no-op.
      switch (this.kind) {
         case 0:
            onFinalImageSetAvatar(this, animatable);
            break;
         case 1:
            onFinalImageSetHeader(this, animatable);
            break;
         case 2:
            onFinalImageSetCover(this, animatable);
            break;
         case 3:
            onFinalImageSetBlur(this, animatable);
            break;
         case 4:
            onFinalImageSetBackground(this, animatable);
            break;

      }
   }

   @Override
   public final void onSuccess(int width, int height, String url) {
      // Passes width, height and url through, though only url is read by any success handler.
      switch (this.kind) {
         case 0:
            onSuccessAvatar(this, width, height, url);
            break;
         case 1:
            onSuccessHeader(this, width, height, url);
            break;
         case 2:
            onSuccessCover(this, width, height, url);
            break;
         case 3:
            onSuccessBlur(this, width, height, url);
            break;
         case 4:
            onSuccessBackground(this, width, height, url);
            break;

      }
   }

   @Override
   public final void onRelease() {
      switch (this.kind) {
         case 0:
            onReleaseAvatar(this);
            break;
         case 1:
            onReleaseHeader(this);
            break;
         case 2:
            onReleaseCover(this);
            break;
         case 3:
            onReleaseBlur(this);
            break;
         case 4:
            onReleaseBackground(this);
            break;

      }
   }

   @Override
   public final void onFailure(String id, Exception error) {
      // The id parameter is passed on but no failure handler reads it, and only the header and
      // cover cases use error.
      switch (this.kind) {
         case 0:
            onFailureAvatar(this, id, error);
            break;
         case 1:
            onFailureHeader(this, id, error);
            break;
         case 2:
            onFailureCover(this, id, error);
            break;
         case 3:
            onFailureBlur(this, id, error);
            break;
         case 4:
            onFailureBackground(this, id, error);
            break;

      }
   }

}
