/*
 * Wraps an image-load listener around one of two owners, with type choosing both the owner and the
 * action. Only a failure does anything: type 0 asks an AiReplyFragment to retry the
 * CommentReplyItem held in extra, and type 1 asks an AISummaryViewHolder to set a fallback icon
 * for the AiSummaryMessage in extra. Final-image, progress and release callbacks are empty for
 * both types, and any other type makes all four do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public class ForwardingImageListener implements ImageLoadListener5 {
   // Selects which of the bundled callbacks this instance runs.
   public final int type;
   public Object target;
   /**
    * The second object handed to the failure action. Its class must match type, CommentReplyItem
    * for 0 and AiSummaryMessage for 1, or the cast throws.
    */
   public Object extra;

   public ForwardingImageListener(Object target, Object extra, int type) {
      this.type = type;
      this.target = target;
      this.extra = extra;
   }

   public static final void finalImageSetIgnoredA(ForwardingImageListener listener, Animatable anim) {
   }

   public static final void finalImageSetIgnoredB(ForwardingImageListener listener, Animatable anim) {
   }

   public static final void progressIgnoredA(ForwardingImageListener listener, int progress, int max, String url) {
   }

   public static final void progressIgnoredB(ForwardingImageListener listener, int progress, int max, String url) {
   }

   public static final void releaseIgnoredA(ForwardingImageListener listener) {
   }

   public static final void releaseIgnoredB(ForwardingImageListener listener) {
   }

   /**
    * Ignores the url and the exception, so every failure simply retries the stored item.
    */
   public static final void failedReportComment(ForwardingImageListener listener, String url, Exception e) {
      ((AiReplyFragment)listener.target).retryReplyItem((CommentReplyItem)listener.extra);
   }

   public static final void failedSetFallbackIcon(ForwardingImageListener listener, String url, Exception e) {
      ((AISummaryViewHolder)listener.target).setFallbackIcon((AiSummaryMessage)listener.extra);
   }

   @Override
   public final void onFinalImageSet(Animatable anim) {
      switch (this.type) {
         case 0:
            finalImageSetIgnoredA(this, anim);
            break;
         case 1:
            finalImageSetIgnoredB(this, anim);
      }
   }

   @Override
   public final void onProgress(int progress, int max, String url) {
      switch (this.type) {
         case 0:
            progressIgnoredA(this, progress, max, url);
            break;
         case 1:
            progressIgnoredB(this, progress, max, url);
      }
   }

   @Override
   public final void onRelease() {
      switch (this.type) {
         case 0:
            releaseIgnoredA(this);
            break;
         case 1:
            releaseIgnoredB(this);
      }
   }

   @Override
   public final void onFailure(String url, Exception e) {
      switch (this.type) {
         case 0:
            failedReportComment(this, url, e);
            break;
         case 1:
            failedSetFallbackIcon(this, url, e);
      }
   }
}
