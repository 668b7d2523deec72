/*
 * Supplies a drawable for a resource id, plus a style id.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable(int resId, Context context);

    int getStyleId();
}
