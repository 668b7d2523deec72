/*
 * Implements DrawableProvider by always returning style id 0 and a null drawable, whatever the
 * arguments.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class NullDrawableProvider implements DrawableProvider {
    @Override
    public final int getStyleId() {
        return 0;
    }

    @Override
    public final Drawable getDrawable(int styleId, Context context) {
        return null;
    }
}
