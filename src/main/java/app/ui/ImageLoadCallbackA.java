/*
 * On load completion, posts a task carrying the result to the main executor when a URL is present,
 * then forwards the result to the wrapped listener in every case.
 */
package app.ui;

import Y.ARunnableS7S1110000_27;

import org.json.JSONObject;

public final class ImageLoadCallbackA extends ImageLoadCallbackBase {
   public final ImageLoadListener13 callback;

   public ImageLoadCallbackA(ImageLoadListener13 listener) {
      this.callback = listener;
   }

   @Override
   public final void onImageLoaded(boolean success, String url, JSONObject json) {
      if (url != null) {
         MainExecutorHolder.executor.execute(new ARunnableS7S1110000_27(json, url, success, 0));
      }

      this.callback.onImageLoaded(success, url, json);
   }
}
