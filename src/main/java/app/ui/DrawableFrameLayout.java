/*
 * Frame layout that builds its background drawable from its XML attributes at construction; a null
 * result leaves the default background in place.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawableFrameLayout extends FrameLayout {
    public DrawableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Drawable createBackgroundDrawable = AppContextHolder17.createBackgroundDrawable(context, attributeSet);
        if (createBackgroundDrawable != null) {
            setBackground(createBackgroundDrawable);
        }
    }
}
