/*
 * Callback that receives a drawable once an image load has produced it.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoaded(Drawable drawable);
}
