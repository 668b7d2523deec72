/*
 * Declares a one-method callback that receives a Drawable, usable as a lambda target.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface DrawableCallback2 {
    void onDrawable(Drawable drawable);
}
