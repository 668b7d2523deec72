/*
 * Decode listener built through create; on submit it posts a task carrying the listener and URL to
 * the main executor.
 */
package app.ui;

import Y.ARunnableS30S1100000_27;

public final class ImageLoadCallbackB extends ImageDecodeListener {
   public ImageLoadListener13 callback;

   public static ImageLoadCallbackB create(ImageLoadListener13 listener) {
      ImageLoadCallbackB result = new ImageLoadCallbackB();
      result.callback = listener;
      return result;
   }

   @Override
   public final void onSubmit(ImageRequest3 imageRequest, Object o, String url, boolean success) {
      ImageLoadListener13 listener = this.callback;
      // Posting is skipped when the URL or the listener is null, so a listener left unset turns
      // submissions into no-ops.
      if (url != null && listener != null) {
         MainExecutorHolder.executor.execute(new ARunnableS30S1100000_27(listener, url, 10));
      }
   }
}
