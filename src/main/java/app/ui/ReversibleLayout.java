/*
 * Linear layout that can draw its children in reverse order; setReverse stores the flag and
 * invalidates to redraw.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class ReversibleLayout extends CacheAwareLinearLayout {
    public boolean isReversed;

    @Override
    public final int getChildDrawingOrder(int i, int i2) {
        // With 3 children reversed, position 0 draws child 2 and position 2 draws child 0, so the
        // first child lands on top.
        return this.isReversed ? (i - 1) - i2 : super.getChildDrawingOrder(i, i2);
    }

    public final void setReverse(boolean z) {
        this.isReversed = z;
        invalidate();
    }

    public ReversibleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setChildrenDrawingOrderEnabled(true);
    }
}
