/*
 * Re-enables the ViewClickHelper2 instance whenever a RecyclerView it listens to comes to rest.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener2 extends RecyclerView.OnScrollListener {
    public RecyclerScrollListener2(int i) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states change nothing.
        if (i == 0) {
            int value = OptimizerHelper.blackDenseRegionValue;
            ViewClickHelper2.setEnabled(ViewClickHelper2.getInstance(), true);
        }
    }
}
