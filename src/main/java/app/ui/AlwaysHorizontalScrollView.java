/*
 * A CellListView that attaches a RecyclerScrollAttachListener when it is built and always reports
 * that it can scroll horizontally, in either direction, regardless of its content.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class AlwaysHorizontalScrollView extends CellListView {
    public AlwaysHorizontalScrollView(Context context, AttributeSet attributeSet) {
        // The two-argument constructor used for XML inflation passes a default style of 0.
        this(context, attributeSet, 0);
    }

    public AlwaysHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean canScrollHorizontally(int i) {
        return true;
    }
}
