/*
 * Wraps an inner adapter to add an optional header row, footer row and trailing cutSameHelper row,
 * and shows compositeCell rows instead when the inner adapter is empty. Outer positions map to
 * inner ones by subtracting getHeaderCount, and view types inside isWrapperViewType mark rows the
 * wrapper owns; callbacks handle those and forward the rest to wrappedAdapter. Attaching records
 * the RecyclerView and runs setupRecyclerView once, hooking grid span sizes and the cutSameHelper
 * touch tracker; detaching undoes it. Inner data changes reach outer observers through
 * dataObserver.
 */
package app.ui;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class HeaderFooterAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final HeaderSection3 headerSection = new HeaderSection3();
    public final FooterSection footerSection = new FooterSection();
    public final ItemCell cutSameHelper = new ItemCell();
    public final CompositeCell compositeCell = new CompositeCell(headerSection, footerSection);
    /**
     * First match by current view type wins in onCreateViewHolder and onViewAttachedToWindow;
     * compositeCell reads the same header and footer sections' types.
     */
    public final SectionBase[] sections = {headerSection, footerSection, cutSameHelper, compositeCell};

    public final AttachStateListener9 attachListener = new AttachStateListener9(0);
    public final RecyclerAdapter<RecyclerView.ViewHolder> wrappedAdapter;
    public final DataObserverProxy dataObserver;

    /**
     * Cleared on detach so the next attach repeats setupRecyclerView.
     */
    public boolean setupDone;

    /**
     * Half-open range: 15990784 is inside, 16252929 is not. The header and footer default types
     * fall inside, so those rows never reach the inner adapter.
     */
    public static boolean isWrapperViewType(int viewType) {
        return 15990784 <= viewType && viewType < 16252929;
    }

    public final int getFooterCount() {
        return footerSection.isEnable() ? 1 : 0;
    }

    public final int getHeaderCount() {
        return headerSection.isEnable() ? 1 : 0;
    }

    public final int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    /**
     * The cast succeeds only when this object is a HeaderFooterAdapterImpl; stable ids follow the
     * inner adapter because body rows use its ids.
     */
    public HeaderFooterAdapter(@NonNull InnerAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        setHasStableIds(wrappedAdapter.mHasStableIds);
        this.dataObserver = new DataObserverProxy((HeaderFooterAdapterImpl) this);
    }

    /**
     * States 241 and 242 take the touch tracker off the RecyclerView, any other adds it; listening
     * stops repeated adds or removes. Repeating the current state returns at once.
     */
    public final void setCutSameState(int state) {
        if (cutSameHelper.enableState == state) return;
        boolean lastEnable = cutSameHelper.isEnable();
        cutSameHelper.enableState = state;
        TouchStateListener2 touchStateListener = cutSameHelper.tracker;
        switch (state) {
            case 241:
            case 242: {
                RecyclerView recyclerView = touchStateListener.attachListener.recyclerView;
                if (recyclerView != null && touchStateListener.listening.get()) {
                    recyclerView.removeOnItemTouchListener(touchStateListener);
                    touchStateListener.listening.set(false);
                }
                break;
            }
            case 243:
            case 244:
            default: {
                RecyclerView recyclerView = touchStateListener.attachListener.recyclerView;
                if (recyclerView != null && !touchStateListener.listening.get()) {
                    recyclerView.addOnItemTouchListener(touchStateListener);
                    touchStateListener.listening.set(true);
                }
                break;
            }
        }

        // Read before applyState(241), so the row change reflects the requested state.
        boolean currentEnable = cutSameHelper.isEnable();
        cutSameHelper.applyState(241);

        if (attachListener.recyclerView == null) {
            return;
        }

        // The cutSameHelper row sits last, at header + inner + footer: a header, 10 items and a
        // footer put it at 12. It is notified only when its enabled flag flips.
        if (lastEnable) {
            if (!currentEnable) {
                int position = getHeaderCount() + getWrappedItemCount() + getFooterCount();
                notifyItemRemoved(position);
            }
        } else if (currentEnable) {
            int position = getHeaderCount() + getWrappedItemCount() + getFooterCount();
            notifyItemInserted(position);
        }
    }

    /**
     * Returns without setting setupDone when the RecyclerView or its LayoutManager is missing, so
     * calls from onAttachedToRecyclerView and onCreateViewHolder retry later.
     */
    public final void setupRecyclerView() {
        if (setupDone) {
            return;
        }
        RecyclerView recyclerView = attachListener.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        setupDone = true;

        // The previous span lookup is kept inside GridSpanLookup2 for body rows; running once per
        // attach keeps it from wrapping itself.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridSpanLookup2(this, layoutManager, lookup));
        }

        TouchStateListener2 touchListener = cutSameHelper.tracker;
        AttachStateListener9 touchAttachListener = touchListener.attachListener;
        touchAttachListener.recyclerView = recyclerView;
        recyclerView.addOnAttachStateChangeListener(touchAttachListener);
        touchListener.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        // Orientation is left unchanged for layout managers that are neither linear nor staggered.
        if (layoutManager instanceof LinearLayoutManager) {
            touchListener.vertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            touchListener.vertical = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }

        // States 243 and 244 of loadMoreSection start touch tracking now, matching
        // setCutSameState.
        int loadState = touchListener.loadMoreSection.enableState;
        if ((loadState == 243 || loadState == 244) && !touchListener.listening.get()) {
            recyclerView.addOnItemTouchListener(touchListener);
            touchListener.listening.set(true);
        }
    }

    /**
     * E.g. 10 inner items with header, footer and cutSameHelper row give 13; with no inner items
     * only compositeCell.getEnabledCount rows remain.
     */
    @Override
    public final int getItemCount() {
        return getWrappedItemCount() == 0 ? compositeCell.getEnabledCount() : getWrappedItemCount() + getHeaderCount() + getFooterCount() + (cutSameHelper.isEnable() ? 1 : 0);
    }

    @Override
    public final long getItemId(int position) {
        // Wrapper rows use the base adapter's id; body rows use the inner id at the shifted
        // position.
        return isWrapperViewType(getItemViewType(position)) ? super.getItemId(position) : 
                wrappedAdapter.getItemId(position - getHeaderCount());
    }

    @Override
    public final int getItemViewType(int position) {
        // Empty case, driven by displayFlags: bit 2 shows the header section, bit 1 the empty view
        // unless loadState is 241, bit 4 the footer section. With the header enabled, loadState
        // not 241 and flags 7, rows 0, 1 and 2 are header, empty view and footer; unclaimed
        // positions fall back to emptyViewType.
        if (getWrappedItemCount() == 0 && compositeCell.isEnable()) {
            CompositeCell cell = compositeCell;
            if (position == 0) {
                if (cell.headerSection.isEnable() && (cell.displayFlags & 2) == 2) {
                    return cell.headerSection.getViewType();
                }
                if (cell.loadState != 241 && (cell.displayFlags & 1) == 1) {
                    return cell.emptyViewType;
                }
                if (cell.footerSection.isEnable() && (cell.displayFlags & 4) == 4) {
                    return cell.footerSection.getViewType();
                }
            } else if (position == 1) {
                if (cell.loadState != 241 && (cell.displayFlags & 1) == 1
                        && cell.headerSection.isEnable() && (cell.displayFlags & 2) == 2) {
                    return cell.emptyViewType;
                }
                // An empty view shown without a header took row 0, so row 1 gets the footer type.
                if (cell.loadState != 241 && (cell.displayFlags & 1) == 1
                        && (!cell.headerSection.isEnable() || (cell.displayFlags & 2) != 2)) {
                    return cell.footerSection.getViewType();
                }
            } else if (position == 2) {
                return cell.footerSection.getViewType();
            }
            return cell.emptyViewType;
        }

        // prefix
        if (position == 0 && headerSection.isEnable()) {
            return headerSection.viewType;
        }

        // E.g. header on and 10 inner items: position 0 is the header, 11 the footer, 12 the
        // cutSameHelper row, and 5 maps to inner 4.
        int bodyPosition = position - getHeaderCount();
        int bodyCount = getWrappedItemCount();

        // footer
        if (bodyPosition == bodyCount && footerSection.isEnable()) {
            return footerSection.viewType;
        }

        // bottom loading view
        if (bodyPosition == bodyCount + getFooterCount() && cutSameHelper.isEnable()) {
            return cutSameHelper.viewType;
        }

        // normal body item
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    /**
     * All binding is done by the payload overload below.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Binding the row before the last, e.g. 11 of 13, acts on cutSameHelper: states 242 and
        // 244 call markReady(241), 243 sets the tracker's dragging flag.
        if (getWrappedItemCount() != 0 && cutSameHelper.isEnable() && position == getItemCount() - 2) {
            switch (cutSameHelper.enableState) {
                case 242:
                case 244:
                    cutSameHelper.markReady(241);
                    break;
                case 243:
                    cutSameHelper.tracker.dragging = true;
                    break;
                default:
                    break;
            }
        }

        // Wrapper holders are not bound here; inner holders get the shifted position and the same
        // payloads.
        if (!isWrapperViewType(holder.getItemViewType())) {
            wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Also runs setup here in case the LayoutManager was set after attaching.
        setupRecyclerView();

        RecyclerView.ViewHolder holder = null;
        for (SectionBase section : sections) {
            if (section.getViewType() == viewType) {
                holder = section.createViewHolder(parent);
                break;
            }
        }

        if (holder == null) {
            holder = wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        // Failures copying the parent's tag onto the item view are swallowed.
        try {
            if (holder != null && holder.itemView != null) {
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
            }
        } catch (Throwable exp) {
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // RecyclerView rejects a new holder whose item view already has a parent. Unless the
        // setting is off (a failed lookup keeps true), this logs and detaches the view first;
        // exceptions here are reported, not thrown.
        try {
            if (holder.itemView.getParent() != null) {
                boolean enable = true;
                try {
                    enable = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", enable);
                } catch (Exception ignore){
                }
                if (enable) {
                    ErrorReporter22.log(new StringBuffer().append("onCreateViewHolder getParent() != null crash hook,")
                            .append(" holder ")
                            .append(holder.getClass().getName())
                            .append(" parent ")
                            .append(parent.getClass().getName())
                            .append(" viewType ")
                            .append(viewType)
                            .toString());
                    ViewGroup viewParent = (ViewGroup) holder.itemView.getParent();
                    //noinspection ConstantConditions
                    if (viewParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewParent);
                    }
                }
            }
        } catch (Exception exception) {
            ExceptionReporter2.report(exception);
            ErrorReporter5.report(exception);
        }

        CrashContext.lastViewHolderName = holder.getClass().getName();

        return holder;
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is stored before setupRecyclerView so setup can find it.
        attachListener.recyclerView = recyclerView;
        recyclerView.addOnAttachStateChangeListener(attachListener);
        setupRecyclerView();
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachListener.recyclerView = null;
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Tracker hooks are undone only if setup ran; resetting setupDone makes a later attach
        // redo setup, including a fresh grid lookup wrap.
        if (setupDone) {
            TouchStateListener2 touchListener = cutSameHelper.tracker;
            AttachStateListener9 touchAttachListener = touchListener.attachListener;
            touchAttachListener.recyclerView = null;
            recyclerView.removeOnAttachStateChangeListener(touchAttachListener);
            if (touchListener.listening.get()) {
                recyclerView.removeOnItemTouchListener(touchListener);
                touchListener.listening.set(false);
            }
        }
        setupDone = false;
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // Routed by view type like detach and recycle below: wrapper rows to the base adapter,
        // others to the inner one.
        return isWrapperViewType(holder.getItemViewType()) ? super.onFailedToRecycleView(holder) :
                wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The first section whose type matches handles the holder. If its bound holder's item view
        // uses FullSpanLayoutParams, fullSpan is set once and attached blocks repeats; otherwise
        // attached stays false and later attaches retry.
        for (SectionBase section : sections) {
            if (section.getViewType() == holder.getItemViewType()) {
                super.onViewAttachedToWindow(holder);
                if (!section.attached && section.holder != null) {
                    View view = section.holder.itemView;
                    if (view != null) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        if (params instanceof FullSpanLayoutParams) {
                            FullSpanLayoutParams targetParams = (FullSpanLayoutParams) params;
                            targetParams.fullSpan = true;
                            section.attached = true;
                        }
                    }
                }
                return;
            }
        }
        // Types no section claims go to the inner adapter.
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isWrapperViewType(holder.getItemViewType())) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (isWrapperViewType(holder.getItemViewType())) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public final void registerAdapterDataObserver(@NonNull AdapterObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Each outer registration also registers dataObserver on the inner adapter, so inner
        // changes arrive shifted by the header count.
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public final void unregisterAdapterDataObserver(@NonNull AdapterObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
    }

}
