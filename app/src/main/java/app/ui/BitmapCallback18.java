/*
 * Callback interface reporting a decoded bitmap on success, or a failure without details.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback18 {
   void onSuccess(Bitmap bitmap);

   void onFailure();
}
