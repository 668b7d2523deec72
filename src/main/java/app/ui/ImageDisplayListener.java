/*
 * Implements ImageLoadListener with five fixed behaviours chosen by caseIndex. Every public
 * callback is a switch that calls the static helper for the current index and does nothing outside
 * 0 to 4. Variants 0 and 2 react only to a view-level failure by loading a bundled person icon
 * into an AvatarImageView2, each with different option arguments. Variant 1 only resizes the view
 * when the final image arrives. Variants 3 and 4 write a debug line for every callback, and differ
 * only in whether failure lines include the Throwable. The instance holds no state besides the
 * index, so separate loads share nothing through it.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class ImageDisplayListener implements ImageLoadListener {
   // selects which variant every callback runs
   public final int caseIndex;

   /**
    * Only indices 0 to 4 have behaviour; any other index makes every callback a no-op.
    */
   public ImageDisplayListener(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * Variants 0, 1 and 2 ignore a failure that arrives without a view; only the logging variants
    * react to it.
    */
   public static final void onLoadFailed$lambda$0(ImageDisplayListener listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$lambda$1(ImageDisplayListener listener, Uri uri, Throwable error) {
   }

   public static final void onLoadFailed$lambda$2(ImageDisplayListener listener, Uri uri, Throwable error) {
   }

   /**
    * Builds the line in a builder obtained from StringBuilderUtils and passes it to
    * StringBuilderUtils.log. The logged label is onIntermediateImageFailed, so this callback's
    * lines are found under that text rather than the method name. A null uri or error is appended
    * as the text "null".
    */
   public static final void onLoadFailed$lambda$3(ImageDisplayListener listener, Uri uri, Throwable error) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onIntermediateImageFailed: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri).append(", throwable as ").append(error));
   }

   /**
    * Variant 4 logs the same label as variant 3 but leaves out the Throwable.
    */
   public static final void onLoadFailed$lambda$4(ImageDisplayListener listener, Uri uri, Throwable error) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onIntermediateImageFailed: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onViewReset$lambda$5(ImageDisplayListener listener, Uri uri, View view) {
   }

   public static final void onViewReset$lambda$6(ImageDisplayListener listener, Uri uri, View view) {
   }

   public static final void onViewReset$lambda$7(ImageDisplayListener listener, Uri uri, View view) {
   }

   /**
    * Variant 3 logs resets under the label onStart, and variant 4's helper below writes the
    * identical line.
    */
   public static final void onViewReset$lambda$8(ImageDisplayListener listener, Uri uri, View view) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onStart: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onViewReset$lambda$9(ImageDisplayListener listener, Uri uri, View view) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onStart: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   /**
    * Variant 0 replaces a failed avatar image with the bundled R.raw.icon_person_fill icon; the
    * instanceof test also rejects a null view, so null and other view types are left untouched.
    */
   public static final void onViewLoadFailed$lambda$10(ImageDisplayListener listener, Uri uri, View view, Throwable error) {
      if (view instanceof AvatarImageView2) {
         AvatarImageView2 avatarView = (AvatarImageView2)view;
         if (avatarView != null) {
            // Differs from variant 2's call only in the sixth argument (false here, true there)
            // and the final int (1022 here, 990 there).
            AvatarImageView2.loadWithOptions$default(avatarView, R.raw.icon_person_fill, false, null, null, false, false, null, null, false, null, 1022);
         }
      }
   }

   public static final void onViewLoadFailed$lambda$11(ImageDisplayListener listener, Uri uri, View view, Throwable error) {
   }

   /**
    * Variant 2 uses the same icon fallback as variant 0 but with different trailing arguments to
    * loadWithOptions$default.
    */
   public static final void onViewLoadFailed$lambda$12(ImageDisplayListener listener, Uri uri, View view, Throwable error) {
      if (view instanceof AvatarImageView2) {
         AvatarImageView2 avatarView = (AvatarImageView2)view;
         if (avatarView != null) {
            AvatarImageView2.loadWithOptions$default(avatarView, R.raw.icon_person_fill, false, null, null, false, true, null, null, false, null, 990);
         }
      }
   }

   /**
    * Variant 3 writes failures as the onFailed label, the uri, ", throwable as " and the error.
    */
   public static final void onViewLoadFailed$lambda$13(ImageDisplayListener listener, Uri uri, View view, Throwable error) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onFailed: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri).append(", throwable as ").append(error));
   }

   public static final void onViewLoadFailed$lambda$14(ImageDisplayListener listener, Uri uri, View view, Throwable error) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onFailed: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onFinalImageSet$lambda$15(ImageDisplayListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
   }

   /**
    * Variant 1 acts only when both the view and the image info are present; intermediate images
    * and failures never resize the view.
    */
   public static final void onFinalImageSet$lambda$16(ImageDisplayListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      // For a 300 by 200 image and a view 75 pixels high, the value is 1.5 times 75, or 112.5,
      // which the int cast truncates to 112 before it goes to setViewHeight. If the view has not
      // been laid out yet, getHeight() returns 0 and the result is 0. A zero image height makes
      // the float division Infinity, which casts to Integer.MAX_VALUE, or NaN when the width is
      // also zero, which casts to 0.
      if (view != null && imageInfo != null) {
         // scale to the image's aspect ratio against the view's height
         DarkModeChecker.setViewHeight(view, (int)((float)imageInfo.width / imageInfo.height * view.getHeight()));
      }
   }

   public static final void onFinalImageSet$lambda$17(ImageDisplayListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
   }

   /**
    * Variant 3 logs completions under onComplete with only the uri, and variant 4 writes the same
    * line.
    */
   public static final void onFinalImageSet$lambda$18(ImageDisplayListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onComplete: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onFinalImageSet$lambda$19(ImageDisplayListener listener, Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onComplete: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   /**
    * Variants 0 to 2 ignore onSubmit entirely.
    */
   public static final void onSubmit$lambda$21(ImageDisplayListener listener, Uri uri) {
   }

   public static final void onSubmit$lambda$22(ImageDisplayListener listener, Uri uri) {
   }

   public static final void onSubmit$lambda$23(ImageDisplayListener listener, Uri uri) {
   }

   /**
    * Both logging variants record submits under the label onRelease.
    */
   public static final void onSubmit$lambda$24(ImageDisplayListener listener, Uri uri) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onRelease: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onSubmit$lambda$25(ImageDisplayListener listener, Uri uri) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onRelease: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onIntermediateImageSet$lambda$26(ImageDisplayListener listener, Uri uri, ImageInfo2 imageInfo) {
   }

   public static final void onIntermediateImageSet$lambda$27(ImageDisplayListener listener, Uri uri, ImageInfo2 imageInfo) {
   }

   public static final void onIntermediateImageSet$lambda$28(ImageDisplayListener listener, Uri uri, ImageInfo2 imageInfo) {
   }

   /**
    * Logged under onIntermediateImageSet, and the ImageInfo2 is not part of the line.
    */
   public static final void onIntermediateImageSet$lambda$29(ImageDisplayListener listener, Uri uri, ImageInfo2 imageInfo) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onIntermediateImageSet: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   public static final void onIntermediateImageSet$lambda$30(ImageDisplayListener listener, Uri uri, ImageInfo2 imageInfo) {
      int level = LogConfig.D;
      StringBuilder builder = StringBuilderUtils.obtain();
      Object prefix = "image display onIntermediateImageSet: ";
      StringBuilderUtils.log(builder.append(prefix).append(uri));
   }

   /**
    * All five callbacks share this dispatch shape, with one case per index, each returning right
    * after its helper.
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
      case 3:
         onLoadFailed$lambda$3(this, uri, error);
         return;
      case 4:
         onLoadFailed$lambda$4(this, uri, error);
         return;
      default:
      }
   }

   @Override
   public final void onViewReset(Uri uri, View view) {
      switch(this.caseIndex) {
      case 0:
         onViewReset$lambda$5(this, uri, view);
         return;
      case 1:
         onViewReset$lambda$6(this, uri, view);
         return;
      case 2:
         onViewReset$lambda$7(this, uri, view);
         return;
      case 3:
         onViewReset$lambda$8(this, uri, view);
         return;
      case 4:
         onViewReset$lambda$9(this, uri, view);
         return;
      default:
      }
   }

   /**
    * This is the only callback in which variants 0 and 2 have any effect.
    */
   @Override
   public final void onViewLoadFailed(Uri uri, View view, Throwable error) {
      switch(this.caseIndex) {
      case 0:
         onViewLoadFailed$lambda$10(this, uri, view, error);
         return;
      case 1:
         onViewLoadFailed$lambda$11(this, uri, view, error);
         return;
      case 2:
         onViewLoadFailed$lambda$12(this, uri, view, error);
         return;
      case 3:
         onViewLoadFailed$lambda$13(this, uri, view, error);
         return;
      case 4:
         onViewLoadFailed$lambda$14(this, uri, view, error);
         return;
      default:
      }
   }

   /**
    * This is the only callback in which variant 1 has any effect.
    */
   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
      switch(this.caseIndex) {
      case 0:
         onFinalImageSet$lambda$15(this, uri, view, imageInfo, animatable);
         return;
      case 1:
         onFinalImageSet$lambda$16(this, uri, view, imageInfo, animatable);
         return;
      case 2:
         onFinalImageSet$lambda$17(this, uri, view, imageInfo, animatable);
         return;
      case 3:
         onFinalImageSet$lambda$18(this, uri, view, imageInfo, animatable);
         return;
      case 4:
         onFinalImageSet$lambda$19(this, uri, view, imageInfo, animatable);
         return;
      default:
      }
   }

   @Override
   public final void onSubmit(Uri uri) {
      switch(this.caseIndex) {
      case 0:
         onSubmit$lambda$21(this, uri);
         return;
      case 1:
         onSubmit$lambda$22(this, uri);
         return;
      case 2:
         onSubmit$lambda$23(this, uri);
         return;
      case 3:
         onSubmit$lambda$24(this, uri);
         return;
      case 4:
         onSubmit$lambda$25(this, uri);
         return;
      default:
      }
   }

   /**
    * Intermediate images have an effect only for indices 3 and 4, where they are logged.
    */
   @Override
   public final void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo) {
      switch(this.caseIndex) {
      case 0:
         onIntermediateImageSet$lambda$26(this, uri, imageInfo);
         return;
      case 1:
         onIntermediateImageSet$lambda$27(this, uri, imageInfo);
         return;
      case 2:
         onIntermediateImageSet$lambda$28(this, uri, imageInfo);
         return;
      case 3:
         onIntermediateImageSet$lambda$29(this, uri, imageInfo);
         return;
      case 4:
         onIntermediateImageSet$lambda$30(this, uri, imageInfo);
         return;
      default:
      }
   }
}
