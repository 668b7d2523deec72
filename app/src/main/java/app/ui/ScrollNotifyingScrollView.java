package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public final class ScrollNotifyingScrollView extends NestedScrollView {
    public final List<ScrollListener3> listeners = new ArrayList<>();

    /**
     * Passes only the new vertical offset to each listener, in the order they were added. Changing
     * the list from inside a callback breaks the iteration.
     */
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        for (ScrollListener3 listener : this.listeners) {
            listener.onScrolled(this, i2);
        }
    }

    public ScrollNotifyingScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollNotifyingScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
