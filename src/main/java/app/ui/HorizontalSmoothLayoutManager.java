/*
 * Horizontal LinearLayoutManager whose smooth scrolls use CenterSmoothScroller9, which lines up
 * the target's center with the list's center.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import X._18Hn;

public final class HorizontalSmoothLayoutManager extends LinearLayoutManager {
    public HorizontalSmoothLayoutManager(Context context) {
        super(context);
        setOrientation(0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, _18Hn state, int i) {
        CenterSmoothScroller9 smoothScroller = new CenterSmoothScroller9(recyclerView.getContext());
        // A new scroller is made for each call, and i is stored in its LIZ field before scrolling
        // starts.
        smoothScroller.LIZ = i;
        startSmoothScroll(smoothScroller);
    }
}
