/*
 * Plain view whose background is a gradient drawable built from its XML attributes; when none is
 * built, the default background stays.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    public BackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        GradientDrawable createBackgroundDrawable = DrawableTinter.createBackgroundDrawable(context, attributeSet, true);
        if (createBackgroundDrawable != null) {
            setBackground(createBackgroundDrawable);
        }
    }
}
