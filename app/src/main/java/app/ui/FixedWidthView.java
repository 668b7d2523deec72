/*
 * Invisible spacer view whose measured size is always 8 dp, rounded to whole pixels, by zero
 * height, whatever the parent's measure specs say.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class FixedWidthView extends View {
    public final int fixedWidth;

    public FixedWidthView(Context context, AttributeSet attributeSet) {
        // Passes mask 4: 4 & 2 is 0, so bit 2 is clear and the XML attributes reach the super
        // constructor.
        this(context, attributeSet, 4);
    }

    public FixedWidthView(Context context, AttributeSet attributeSet, int mask) {
        // If bit 2 of mask is set, the attributes are dropped.
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
        ViewUtils2.setVisibility(View.INVISIBLE, this);
        this.fixedWidth = DimenUtils3.roundToInt(DpConverter.dpToPx(8));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(this.fixedWidth, 0);
    }
}
