/*
 * Linear layout that builds its background drawable from its XML attributes at construction,
 * keeping the default background when none is built.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DrawableLinearLayout extends LinearLayout {
    public DrawableLinearLayout(Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0, so both constructors take the same background path.
        this(context, attributeSet, 0);
    }

    public DrawableLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Drawable createBackgroundDrawable = AppContextHolder17.createBackgroundDrawable(context, attributeSet);
        if (createBackgroundDrawable != null) {
            setBackground(createBackgroundDrawable);
        }
    }
}
