/*
 * Adapts one image-load callback interface to five different owners, chosen by the integer type
 * given at construction. Each of the four interface methods switches on that type and forwards to
 * a static helper that casts target to the class that slot expects: BarrageAnimation for 0 and 1,
 * CommentViewHolder2 for 2, ChatViewHolder for 3 and WhisperViewHolder for 4. Only progress for
 * the two ribbon types and failures for all five types do any work, while final-image and release
 * events are dropped. A type outside 0 to 4 makes every callback do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;
import android.widget.Space;

import com.ss.android.ugc.tiktok.lite.R;

public class BarrageImageListener implements ImageLoadListener5 {
   // Selects which of the bundled callbacks this instance runs.
   public final int type;
   /**
    * The owner that the helpers cast and update. Its required class depends on type, and a
    * mismatch throws ClassCastException only when a working helper runs.
    */
   public Object target;

   public BarrageImageListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Empty, so the final-image event for type 0 does nothing. The helpers through
    * finalImageSetNoopE are empty in the same way for types 1 to 4.
    */
   public static final void finalImageSetNoopA(BarrageImageListener listener, Animatable anim) {
   }

   public static final void finalImageSetNoopB(BarrageImageListener listener, Animatable anim) {
   }

   public static final void finalImageSetNoopC(BarrageImageListener listener, Animatable anim) {
   }

   public static final void finalImageSetNoopD(BarrageImageListener listener, Animatable anim) {
   }

   public static final void finalImageSetNoopE(BarrageImageListener listener, Animatable anim) {
   }

   /**
    * Reads the two ints from onProgress as the image width and height and sizes the top ribbon
    * from them. The width is stored on the BarrageAnimation before any view check, so it is kept
    * even when the views are missing. The spacer gets half the height by integer division: width
    * 300 and height 101 give a spacer 50 high and an image 300 by 101. A view is resized only when
    * both it and its layout params are non-null.
    */
   public static final void progressTopRibbon(BarrageImageListener listener, int width, int height, String url) {
      ((BarrageAnimation)listener.target).topWidth = width;
      Space space = ((BarrageAnimation)listener.target).getTopSpace();
      int halfHeight = height / 2;
      if (space != null) {
         ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
         if (spaceParams != null) {
            spaceParams.height = halfHeight;
            ViewUtils5.applySpaceLayout(space, spaceParams);
         }
      }

      AvatarView6 image = ((BarrageAnimation)listener.target).getTopImage();
      if (image != null) {
         ViewGroup.LayoutParams imageParams = image.getLayoutParams();
         if (imageParams != null) {
            imageParams.width = width;
            imageParams.height = height;
            ViewUtils5.applyAvatarLayout(image, imageParams);
         }
      }
   }

   /**
    * Does the same sizing as progressTopRibbon for the bottom spacer and image, storing the width
    * in bottomWidth. For example, a height of 80 gives a spacer height of 40.
    */
   public static final void progressBottomRibbon(BarrageImageListener listener, int width, int height, String url) {
      ((BarrageAnimation)listener.target).bottomWidth = width;
      Space space = ((BarrageAnimation)listener.target).getBottomSpace();
      int halfHeight = height / 2;
      if (space != null) {
         ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
         if (spaceParams != null) {
            spaceParams.height = halfHeight;
            ViewUtils5.applySpaceLayout(space, spaceParams);
         }
      }

      AvatarView6 image = ((BarrageAnimation)listener.target).getBottomImage();
      if (image != null) {
         ViewGroup.LayoutParams imageParams = image.getLayoutParams();
         if (imageParams != null) {
            imageParams.width = width;
            imageParams.height = height;
            ViewUtils5.applyAvatarLayout(image, imageParams);
         }
      }
   }

   /**
    * Empty, so progress events for types 2 to 4 change nothing.
    */
   public static final void progressNoopC(BarrageImageListener listener, int progress, int max, String url) {
   }

   public static final void progressNoopD(BarrageImageListener listener, int progress, int max, String url) {
   }

   public static final void progressNoopE(BarrageImageListener listener, int progress, int max, String url) {
   }

   /**
    * Empty, like the four helpers after it, so release does nothing for any type.
    */
   public static final void releaseNoopA(BarrageImageListener listener) {
   }

   public static final void releaseNoopB(BarrageImageListener listener) {
   }

   public static final void releaseNoopC(BarrageImageListener listener) {
   }

   public static final void releaseNoopD(BarrageImageListener listener) {
   }

   public static final void releaseNoopE(BarrageImageListener listener) {
   }

   /**
    * Only logs and leaves the ribbon views as they were. A null exception produces a null message
    * instead of a NullPointerException.
    */
   public static final void failedTopRibbon(BarrageImageListener listener, String imageUrl, Exception e) {
      String message = e != null ? e.getMessage() : null;
      Logger26.logInfo("BarrageAnimation", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("barrageTopRibbon, imageUrl:").append(imageUrl).append(", msg: ").append(message)));
   }

   public static final void failedBottomRibbon(BarrageImageListener listener, String imageUrl, Exception e) {
      String message = e != null ? e.getMessage() : null;
      Logger26.logInfo("BarrageAnimation", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("barrageBottomRibbon imageurl: ").append(imageUrl).append(", msg: ").append(message)));
   }

   /**
    * Unlike the chat and whisper variants, this one sends nothing to ErrorReporter18 and logs only
    * in a local test. The avatar always falls back to the drawable el5.
    */
   public static final void failedCommentAvatarForCommentViewHolder(BarrageImageListener listener, String url, Exception e) {
      if (LocalTestChecker.isLocalTest()) {
         Logger26.logError("comment_avatar_load", e);
      }

      ((CommentViewHolder2)listener.target).avatarImage.setActualImageResource(R.drawable.el5);
   }

   /**
    * Reports every failure to ErrorReporter18 under CommentAvatarLoad and also logs it in local
    * tests. It then shows the fallback drawable on the chat avatar.
    */
   public static final void failedCommentAvatarForChatViewHolder(BarrageImageListener listener, String url, Exception e) {
      ErrorReporter18.report("CommentAvatarLoad", e);
      if (LocalTestChecker.isLocalTest()) {
         Logger26.logError("comment_avatar_load", e);
      }

      ((ChatViewHolder)listener.target).avatarView.setActualImageResource(R.drawable.el5);
   }

   /**
    * Works like the chat variant, but sets the fallback on the avatar of a WhisperViewHolder.
    */
   public static final void failedCommentAvatarForWhisperViewHolder(BarrageImageListener listener, String url, Exception e) {
      ErrorReporter18.report("CommentAvatarLoad", e);
      if (LocalTestChecker.isLocalTest()) {
         Logger26.logError("comment_avatar_load", e);
      }

      ((WhisperViewHolder)listener.target).avatarView.setActualImageResource(R.drawable.el5);
   }

   @Override
   public final void onFinalImageSet(Animatable anim) {
      switch (this.type) {
         case 0:
            finalImageSetNoopA(this, anim);
            break;
         case 1:
            finalImageSetNoopB(this, anim);
            break;
         case 2:
            finalImageSetNoopC(this, anim);
            break;
         case 3:
            finalImageSetNoopD(this, anim);
            break;
         case 4:
            finalImageSetNoopE(this, anim);
      }
   }

   /**
    * For types 0 and 1 the progress and max arguments are passed on as width and height, and url
    * is passed on but never read.
    */
   @Override
   public final void onProgress(int progress, int max, String url) {
      switch (this.type) {
         case 0:
            progressTopRibbon(this, progress, max, url);
            break;
         case 1:
            progressBottomRibbon(this, progress, max, url);
            break;
         case 2:
            progressNoopC(this, progress, max, url);
            break;
         case 3:
            progressNoopD(this, progress, max, url);
            break;
         case 4:
            progressNoopE(this, progress, max, url);
      }
   }

   @Override
   public final void onRelease() {
      switch (this.type) {
         case 0:
            releaseNoopA(this);
            break;
         case 1:
            releaseNoopB(this);
            break;
         case 2:
            releaseNoopC(this);
            break;
         case 3:
            releaseNoopD(this);
            break;
         case 4:
            releaseNoopE(this);
      }
   }

   /**
    * Ribbon types only log here, while avatar types log or report and then swap in a fallback
    * image.
    */
   @Override
   public final void onFailure(String url, Exception e) {
      switch (this.type) {
         case 0:
            failedTopRibbon(this, url, e);
            break;
         case 1:
            failedBottomRibbon(this, url, e);
            break;
         case 2:
            failedCommentAvatarForCommentViewHolder(this, url, e);
            break;
         case 3:
            failedCommentAvatarForChatViewHolder(this, url, e);
            break;
         case 4:
            failedCommentAvatarForWhisperViewHolder(this, url, e);
      }
   }
}
