/*
 * A NestedScrollView that passes each scroll change to every registered ScrollListener3, along
 * with itself and the new vertical offset.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public final class ScrollNotifyingScrollView extends NestedScrollView {
    public final List<ScrollListener3> listeners = new ArrayList<>();

    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Listeners are added straight to the public list; changing the list from inside
        // onScrolled would make this loop throw ConcurrentModificationException.
        for (ScrollListener3 listener : this.listeners) {
            listener.onScrolled(this, scrollY);
        }
    }

    public ScrollNotifyingScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollNotifyingScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
