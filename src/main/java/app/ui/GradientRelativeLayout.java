/*
 * RelativeLayout whose background is a gradient built from its XML attributes. When DrawableTinter
 * returns null, the background set by the superclass constructor is kept.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GradientRelativeLayout extends RelativeLayout {

    public GradientRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        GradientDrawable background = DrawableTinter.createGradientDrawable(context, attrs, true);
        if (background != null) {
            setBackground(background);
        }

    }
}
