/*
 * Smooth-scrolls a list and, when the scroll really moved it, posts a follow-up runnable on the
 * view 150 ms after stopping. calculateOffset stores in scrollable whether the offset it returned
 * is nonzero and usable, and onStop reads that flag.
 */
package app.ui;

import lambdas.SwitchRunnable;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PeekSmoothScroller extends SmoothScrollerBase {
    public final RecyclerView recyclerView;
    public final int position;
    public boolean scrollable;

    public PeekSmoothScroller(PowerList recyclerView, int position) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.position = position;
        // Starts true, so if calculateOffset never runs, the delayed runnable is still posted on
        // stop.
        this.scrollable = true;
    }

    @Override
    public final int calculateOffset(int offset, View view) {
        int result = super.calculateOffset(offset, view);
        LinearLayoutManager layoutManager = null;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) lm;
        }
        // Remember whether this scroll actually moves the list
        boolean canScrollMore = false;
        if (layoutManager != null) {
            RecyclerAdapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int lastPosition = adapter.getItemCount() - 1;
                // Example: an offset of 0 gives false; an offset of -40 with 10 items and item 5
                // last fully visible gives true, since 5 <= 9. With no LinearLayoutManager or no
                // adapter, the flag also stays false.
                canScrollMore = result != 0
                        && (result >= 0 || layoutManager.findLastCompletelyVisibleItemPosition() <= lastPosition);
            }
        }
        scrollable = canScrollMore;
        return result;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (scrollable) {
            // Posted on the RecyclerView with a 150 ms delay, only after super.onStop has run.
            HandlerHook.viewPostDelay(recyclerView,
                    new SwitchRunnable(this, 162),
                    150L);
        }
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
