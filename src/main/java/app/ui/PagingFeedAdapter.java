/*
 * Paging adapter that shows the data rows of its base class followed by extra rows chosen from
 * paging state: a header row, a loading or failed footer, or a load-more row. Positions below the
 * base item count are data, and getItemCount, getItem, getItemViewType and onBindViewHolder all
 * derive the extra rows from the same state checks. Change notifications from the base class pass
 * through a ForwardingDataObserver into the nested AdapterObservable, where outside observers
 * register. setFooterState updates the footer and tells the RecyclerView how its row changed.
 */
package app.ui;

import app.lambda.IndexedObserver;

import android.database.Observable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class PagingFeedAdapter<T> extends BasePagingAdapter<T, RecyclerView.ViewHolder> {

    /**
     * View types for the rows that are not data; a subclass must not map data items onto these
     * values.
     */
    public static final int TYPE_LOAD_MORE = 0xdeadbeef;
    public static final int TYPE_CUSTOM_HEADER = 0xdeadbeee;
    public static final int TYPE_FAILED_FOOTER = 0xbeefdeab;
    public static final int TYPE_LOADING_FOOTER = 0xbeefdeac;
    public static final int TYPE_HEADER = 0xbeeedead;
    /**
     * Returned for null items and for positions past the data that no extra row claims.
     */
    public static final int TYPE_EXCEPTION = -8888;

    public PagingViewModel<T> pagingViewModel;
    /**
     * hasMore drives the load-more row and headerShown the header row; shouldShowLoadMore requires
     * headerShown to be false, so the two never show together.
     */
    public boolean hasMore;
    public boolean headerShown;
    public final IndexedObserver itemsObserver;
    public final IndexedObserver successObserver;
    public final IndexedObserver emptyObserver;
    public final IndexedObserver refreshObserver;
    public final IndexedObserver loadMoreObserver;
    public final IndexedObserver hasMoreObserver;
    /**
     * Both start null, and a null headerState keeps the footer hidden.
     */
    public LoadState39 footerState = null;
    public LoadState39 headerState = null;
    /**
     * Visibility of the footer after the last setFooterState call, compared with the new
     * visibility to pick the notification.
     */
    public boolean footerWasShown = false;
    public final boolean headerEnabled = true;
    public final boolean footerEnabled = true;
    public final boolean loadMoreEnabled = true;
    public final AdapterObservable observable;

    public PagingFeedAdapter(@NonNull FeedDiffCallback callback) {
        super(callback);
        // The cast requires every instance to be a FeedItemAdapter, and all the indexed observers
        // and the forwarding observer are built around it.
        FeedItemAdapter feedItemAdapter = (FeedItemAdapter)this;
        itemsObserver = new IndexedObserver(feedItemAdapter, 150);
        successObserver = new IndexedObserver(feedItemAdapter, 151);
        emptyObserver = new IndexedObserver(feedItemAdapter, 155);
        refreshObserver = new IndexedObserver(feedItemAdapter, 152);
        loadMoreObserver = new IndexedObserver(feedItemAdapter, 153);
        hasMoreObserver = new IndexedObserver(feedItemAdapter, 154);
        ForwardingDataObserver forwardingDataObserver = new ForwardingDataObserver(feedItemAdapter);
        observable = new AdapterObservable();
        // Goes to the base class's register method, not this class's override, so base
        // notifications reach the forwarding observer, which re-dispatches them to the observers
        // kept in observable; observable must be assigned before this line.
        super.registerAdapterDataObserver(forwardingDataObserver);
    }

    public abstract int getItemType(Object item);

    public boolean getHeaderEnabled() {
        return headerEnabled;
    }

    public final boolean shouldShowFooter() {
        // A visible load-more row takes the footer's place, so the footer is hidden whenever load
        // more shows.
        if (shouldShowLoadMore() || !footerEnabled) {
            return false;
        }
        final LoadState39 currentHeaderState = headerState;
        if (currentHeaderState == null) {
            return false;
        }
        // Trace: header SUCCESS with footer RUNNING or FAILED shows the footer; header FAILED
        // shows it only when the footer is also FAILED; any other header state hides it.
        if (currentHeaderState == LoadState39.SUCCESS) {
            return footerState == LoadState39.RUNNING || footerState == LoadState39.FAILED;
        }
        return currentHeaderState == LoadState39.FAILED
                && footerState == LoadState39.FAILED;
    }

    public final boolean shouldShowLoadMore() {
        return !headerShown && hasMore && loadMoreEnabled;
    }

    public final void setFooterState(LoadState39 footerState) {
        // Previous visibility comes from the stored flag, because shouldShowFooter after the
        // assignment would already reflect the new state.
        boolean prevShow = footerWasShown;
        this.footerState = footerState;
        boolean curShow = shouldShowFooter();

        // The data count is also the footer's position, since the footer follows the data; with 10
        // data items a newly shown footer is inserted at 10.
        int oldCount = super.getItemCount();
        if (!prevShow) {
            if (curShow) {
                notifyItemInserted(oldCount);
            }
        } else if (!curShow) {
            // getItemCount already excludes the now hidden footer, so with 10 data rows and no
            // other extra row this removes position 10.
            notifyItemRemoved(getItemCount());
        } else {
            // in-place update
            notifyItemRemoved(oldCount);
            notifyItemInserted(oldCount);
        }
        // Recorded last, so the next call compares against the visibility just notified.
        footerWasShown = curShow;
    }

    public final int getDataItemCount() {
        return super.getItemCount();
    }

    @Override
    public final int getItemCount() {
        // Example: 10 data items with footer and header both shown gives 12; the footer and the
        // load-more row are never counted together.
        final int oldSize = getDataItemCount();
        int footerSize = 0;
        if (shouldShowFooter()) ++footerSize;
        if (shouldShowLoadMore()) ++footerSize;
        if (headerShown && getHeaderEnabled()) ++footerSize;
        return oldSize + footerSize;
    }

    @Nullable
    public final T getItemOrNull(int index) {
        // Bounds are checked against the data count only, so positions of extra rows give null
        // instead of an exception.
        if (index >= 0 && index < super.getItemCount()) {
            return super.getItem(index);
        }
        return null;
    }

    @Nullable
    @Override
    public final T getItem(int pos) {
        // Any extra row is matched at the position just past the data, where null is returned;
        // other positions read the data directly.
        int dataOffset = getDataItemCount();
        if (shouldShowFooter() && pos == dataOffset) return null;
        if (shouldShowLoadMore() && pos == dataOffset) return null;
        if (headerShown && getHeaderEnabled() && pos == dataOffset) return null;
        return getItemOrNull(pos);
    }

    public void bindLoadMore(RecyclerView.ViewHolder holder, int position) {
        markFullSpan(holder);
    }

    public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent) {
        return new ItemViewHolder10(ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.g3_, parent, false));
    }

    public void bindHeader(RecyclerView.ViewHolder holder) {
        markFullSpan(holder);
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new ItemViewHolder10(ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.g39, parent, false));
    }

    public abstract BaseViewHolder5 createItemViewHolder(int viewType, ViewGroup parent);

    public RecyclerView.ViewHolder createFooterViewHolder(int viewType, ViewGroup parent) {
        // Only the two footer types are built here; any other type throws.
        if (viewType == TYPE_LOADING_FOOTER) {
            return new LoadingViewHolder2(ViewUtils5.inflate(
                    ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.g3b, parent, false));
        } else if (viewType == TYPE_FAILED_FOOTER) {
            // The failed footer receives the paging view model, which is null until something
            // assigns it.
            return new FooterViewHolder3(
                    ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.g3a, parent, false),
                    pagingViewModel);
        }
        throw new RuntimeException("unknown footer type");
    }

    @Override
    public final int getItemViewType(int position) {
        int totalCount = getItemCount();
        int last = totalCount - 1;
        // Checks run in order, so the header wins position 0 even when that is also the last
        // position.
        if (headerShown && getHeaderEnabled() && position == 0) {
            return TYPE_HEADER;
        }
        if (shouldShowFooter() && position == last) {
            return (footerState == LoadState39.FAILED)
                    ? TYPE_FAILED_FOOTER : TYPE_LOADING_FOOTER;
        }
        if (shouldShowLoadMore() && position == last) {
            return TYPE_LOAD_MORE;
        }
        // A position past the data that no extra row claimed gets the exception type instead of an
        // item lookup.
        if (position >= super.getItemCount()) {
            return TYPE_EXCEPTION;
        }
        return getItemType(getItemOrNull(position));
    }

    public static final void markFullSpan(RecyclerView.ViewHolder holder) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // Only layout params of the full-span type receive the flag; any other params are left as
        // they are.
        if (layoutParams instanceof FullSpanLayoutParams) {
            ((FullSpanLayoutParams)layoutParams).fullSpan = true;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from current paging state, not taken from the holder.
        final int type = getItemViewType(position);
        if (type == TYPE_CUSTOM_HEADER) {
            markFullSpan(holder);
        } else if (type == TYPE_LOAD_MORE) {
            bindLoadMore(holder, position);
        } else if (type == TYPE_LOADING_FOOTER || type == TYPE_FAILED_FOOTER) {
            markFullSpan(holder);
            // The status flag passed to the holder is true when a header is shown or there is no
            // data.
            if (holder instanceof LoadingViewHolder2) {
                ((LoadingViewHolder2)holder).showLoading();
            } else if (holder instanceof StatusViewHolder) {
                ((StatusViewHolder)holder).bindStatus(headerShown || super.getItemCount() == 0);
            }
        } else {
            if (type == TYPE_HEADER) {
                bindHeader(holder);
                return;
            }
            if (holder instanceof BaseViewHolder5) {
                T item = getItem(position);
                // Holders receive null in place of placeholder items.
                if (item instanceof PlaceholderItem3) {
                    item = null;
                }
                ((BaseViewHolder5)holder).bind(position, item);
            }
            // Full span is set after binding, from the holder's own isFullSpan answer.
            if (holder instanceof BaseViewHolder5) {
                if (((BaseViewHolder5)holder).isFullSpan()) {
                    markFullSpan(holder);
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards attach to the feed holder's own hook after the base handling; detach below
        // works the same way.
        if (holder instanceof BaseViewHolder5) {
            ((BaseViewHolder5)holder).onViewAttachedToWindow();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseViewHolder5) {
            ((BaseViewHolder5)holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Feed holders dispose whatever their disposer holds, the loading footer needs nothing,
        // and status holders get their own recycle hook.
        if (holder instanceof BaseViewHolder5) {
            ((BaseViewHolder5)holder).disposer.dispose();
        } else if (holder instanceof LoadingViewHolder2) {
            // the loading footer has nothing to release
        } else if (holder instanceof StatusViewHolder) {
            ((StatusViewHolder)holder).onRecycled();
        }
    }

    @Override
    public final void registerAdapterDataObserver(AdapterDataObserver observer) {
        // Observers land in observable rather than in the base class, and hear events that the
        // forwarding observer re-dispatches.
        this.observable.registerObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(AdapterDataObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The custom header type has no built-in holder and throws here.
        if (type == TYPE_CUSTOM_HEADER) {
            throw new RuntimeException("create your header view holder");
        }
        RecyclerView.ViewHolder viewHolder;
        if (type == TYPE_LOAD_MORE) {
            viewHolder = createLoadMoreViewHolder(parent);
        } else if (type == TYPE_LOADING_FOOTER || type == TYPE_FAILED_FOOTER) {
            viewHolder = createFooterViewHolder(type, parent);
        } else if (type == TYPE_HEADER) {
            viewHolder = createHeaderViewHolder(parent);
        } else {
            viewHolder = createItemViewHolder(type, parent);
        }
        
        try {
            if (viewHolder != null && viewHolder.itemView != null) {
                // Any Throwable from this tagging is caught and ignored, so holder creation goes
                // on.
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
            }
        } catch (Throwable t) {
        }
        // The parent's hash code is stored under a second tag, outside the try.
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            // RecyclerView rejects a newly created holder whose view already has a parent, so when
            // the setting allows, the case is reported and the view detached first.
            if (viewHolder.itemView.getParent() != null) {
                boolean canCaughtOnCreateViewHolder = true;

                try {
                    SettingsManager.getInstance();
                    // The setting defaults to true, and an exception while reading it leaves the
                    // value true.
                    canCaughtOnCreateViewHolder = SettingsManager.getBooleanValue(
                            "catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // do nothing
                }
                
                if (canCaughtOnCreateViewHolder) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder ");
                    sb.append("getParent() != null crash hook, holder ")
                        .append(viewHolder.getClass().getName())
                        .append(" parent ").append(parent.getClass().getName())
                        .append(" viewType ").append(type);
                    ErrorReporter22.reportMessage(sb.toString());
                    ViewGroup group = (ViewGroup) viewHolder.itemView.getParent();
                    if (group != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, group);
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere in this block goes to both reporters and the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Remembers the class name of the most recently created holder for crash context.
        CrashContext.lastViewHolderName = viewHolder.getClass().getName();
        return viewHolder;
    }

    /**
     * Dispatches data changes to the observers registered on this adapter.
     */
    public final class AdapterObservable extends Observable<AdapterDataObserver> {
        public void dispatchChanged() {
            // Iterates from the end so an observer removing itself during dispatch does not cause
            // another to be skipped.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                ListProtector.get(mObservers, i).onChanged();
            }
        }

        public void dispatchItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                ListProtector.get(mObservers, i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void dispatchItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                // Range changes carry a null payload, which the observer's base form turns into
                // the two-argument call.
                ListProtector.get(mObservers, i).onItemRangeChanged(positionStart, itemCount, null);
            }
        }

        public void dispatchItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                ListProtector.get(mObservers, i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void dispatchItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                ListProtector.get(mObservers, i).onItemMoved(fromPosition, toPosition);
            }
        }

    }

}
