/*
 * Callback contract signalled when an image load starts and again when it finishes with its
 * result.
 */
package app.ui;

import org.json.JSONObject;

public interface ImageLoadCallback28 {
   void onImageLoaded(boolean success, String url, JSONObject json);

   void onLoadStart();
}
