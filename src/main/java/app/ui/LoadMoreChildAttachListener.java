/*
 * Runs the shared state's load-more action whenever the list's last adapter item is attached to
 * the window.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreChildAttachListener implements ChildAttachListener5 {
    public final LoadMoreState3 state;

    public LoadMoreChildAttachListener(LoadMoreState3 loadMoreState) {
        this.state = loadMoreState;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        LoadMoreState3 loadMoreState = this.state;
        // Example: with 20 items, only the view at position 19 triggers the action. It triggers
        // again each time that view re-attaches, such as after scrolling away and back. With no
        // adapter or no action, nothing happens.
        int childAdapterPosition = loadMoreState.recyclerView.getChildAdapterPosition(view);
        RecyclerAdapter adapter = loadMoreState.recyclerView.getAdapter();
        // the last item became visible: ask for more
        if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
            Function0<Unit> onLoadMore = loadMoreState.onLoadMore;
            if (onLoadMore != null) {
                onLoadMore.invoke();
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
