/*
 * Wraps a content adapter and adds a load-more footer row whose view comes from a FooterFactory.
 * On its first attach it creates the footer, gives it a view type from the pool, registers it and
 * then listens to scrolling. Both the scroll listener and the footer coming on screen call
 * triggerLoadMore. That method calls the OnLoadMoreListener only in state 1, and only once until
 * setState clears the flag.
 */
package app.ui;

import callbacks.PositionRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class LoadMoreAdapterWrapper extends WrapperAdapter {
    /**
     * Starts at -1; 0 is refused by setState and is sent to the factory only when the footer is
     * created.
     */
    public int state;
    public FooterFactory footerFactory;
    public final GridScrollListener2 scrollListener;
    public View footerView;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set when a load request is passed on. Every setState call clears it, so another request can
     * get through.
     */
    public boolean triggered;

    public LoadMoreAdapterWrapper(final ContentAdapter adapter) {
        super(adapter);
        this.state = -1;
        this.footerFactory = new DefaultFooterFactory();
        this.scrollListener = new GridScrollListener2();
        // Scroll-driven load requests come back into triggerLoadMore through this callback.
        this.scrollListener.loadMoreCallback = new LoadMoreScrollCallback(this);
    }

    public final void setState(int newState) {
        // 0 is reserved for the wrapper itself, so callers that pass it get an exception.
        if (newState == 0) {
            throw new IllegalArgumentException("STATE_INIT only can be set in the LoadMoreAdapterWrapper");
        }
        // The flag is cleared even when the state is unchanged, so setting 1 again allows one more
        // request.
        this.triggered = false;
        if (this.state != newState) {
            this.state = newState;
            if (recyclerView != null) {
                // The footer update is posted to the RecyclerView rather than run at once, and
                // only happens while recyclerView is non-null.
                HandlerHook.viewPost(recyclerView, new PositionRunnable(newState, this, 11));
            }
        }
    }

    public final void triggerLoadMore() {
        // Example: in state 1 and not yet triggered, the flag is set and the listener runs. A
        // second call before setState does nothing.
        if (!triggered && state == 1) {
            this.triggered = true;
            if (loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The footer is created only on the first attach; later attaches reuse the same view and
        // entry.
        if (footerView == null) {
            footerView = footerFactory.createFooter(recyclerView, this);
            footerFactory.onStateChanged(0);
            View view = this.footerView;
            int footerCount = this.items.size();
            if (footerCount >= 0 && footerCount <= this.items.size()) {
                // reuse a released view type, otherwise allocate the next one
                ViewTypePool pool = this.viewTypePool;
                int viewType;
                // Released view types are reused first. Otherwise the counter moves on, and an
                // exception is thrown once it is past 110000.
                if (pool.recycledViewTypes.size() > 0) {
                    viewType = pool.recycledViewTypes.removeFirst();
                } else {
                    viewType = pool.nextViewType;
                    if (viewType > 110000) {
                        throw new IllegalStateException("Your viewType is too much,it's impossible in common");
                    }
                    pool.nextViewType = viewType + 1;
                }
                FooterViewHolder6 footerViewHolder6 = new FooterViewHolder6(viewType, view);
                this.items.add(footerViewHolder6);
                this.viewTypeRegistry.register(viewType, footerViewHolder6);
                // Example: with 11 items in total, one of them the new footer entry, and
                // footerCount 0, this notifies position 11 - 1 + 0 = 10.
                this.notifyItemInserted(this.getItemCount() - this.items.size() + footerCount);
            }
        }
        // The listener is added on every attach and removed on detach, so a RecyclerView holds it
        // only while the wrapper is attached.
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(this.scrollListener);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // The footer coming on screen counts as reaching the end, so more items are requested.
        if (footerView == viewHolder.itemView) {
            triggerLoadMore();
        }
    }
}
