/*
 * A CellListView that measures its height against a very large upper bound instead of the parent's
 * height spec, and that attaches a RecyclerScrollAttachListener when it is built.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class MaxSizeMeasureView extends CellListView {
    public MaxSizeMeasureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaxSizeMeasureView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the incoming height spec is replaced by an
        // AT_MOST bound of 536870910 pixels. The width spec passes through unchanged.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(536870910, Integer.MIN_VALUE));
    }
}
