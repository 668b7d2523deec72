/*
 * Posts an ARunnableS12S0101000_2 built from the position and view after a 300 ms delay, but only
 * for a position inside the list. With 5 items, position 5 or -1 posts nothing, and so does a null
 * view.
 */
package app.ui;

import Y.ARunnableS12S0101000_2;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

public final class RecyclerViewScrollHelper {
    public static final void scrollToPositionDelayed(List list, int position, RecyclerView recyclerView) {
        if (recyclerView == null || list.isEmpty() || position < 0 || position >= list.size()) {
            return;
        }
        HandlerHook.viewPostDelay(recyclerView, new ARunnableS12S0101000_2(position, recyclerView, 1), 300L);
    }
}
