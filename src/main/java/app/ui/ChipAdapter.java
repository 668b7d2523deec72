/*
 * Supplies selectable chip views to a RecyclerView and tracks which positions are selected.
 * Selection changes go through updateSelection, which keeps a single selected position. It calls
 * setChipSelected for each position whose state changes, which redraws that chip and notifies the
 * selected listener, and it reports repeat selections to the reselected listener. Clicks on
 * enabled chips toggle the view and feed updateSelection, and binding reapplies the selection set
 * to every recycled view. The attached RecyclerView is held only between attach and detach, and is
 * used for scrolling and for the chip's parent width.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import click.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class ChipAdapter extends RecyclerAdapter {
    /**
     * Notified once for each position whose state changes; may be null.
     */
    public OnChipSelectedListener selectedListener;
    public OnChipReselectedListener reselectedListener;
    /**
     * Set on attach and cleared on detach; while it is null, scrolling is skipped and the parent
     * width is 0.
     */
    public RecyclerView recyclerView;

    public final Context context;
    /**
     * Replaced wholesale by ChipGroupView.setChips; entries in selectedPositions index into this
     * list.
     */
    public List<LabelChip> chips = new ArrayList();
    /**
     * updateSelection replaces this with a one-element set on every select; the LinkedHashSet
     * keeps insertion order.
     */
    public Set<Integer> selectedPositions = new LinkedHashSet();

    public ChipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Throws for positions outside 0 to size-1; for example, position 3 with three chips fails
     * with "No chip at position 3.".
     */
    public final void checkPosition(int i) {
        if (i < 0 || i >= this.chips.size()) {
            throw new IndexOutOfBoundsException(StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("No chip at position ").append(i)
                    .append('.')));
        }
    }

    /**
     * Out-of-range positions are ignored without error. notifyItemChanged makes onBindViewHolder
     * re-read selectedPositions, so the set must already hold the new state when this is called.
     */
    public final void setChipSelected(int i, boolean z, ChipSelectionEvent chipSelectionEvent) {
        if (i >= 0 && i < this.chips.size()) {
            notifyItemChanged(i);
            // Only a newly selected chip is scrolled into view.
            if (z) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(i);
                }
            }
            OnChipSelectedListener onChipSelectedListener = this.selectedListener;
            if (onChipSelectedListener != null) {
                onChipSelectedListener.onChipSelectedChanged(i, z);
            }
        }
    }

    /**
     * Example: with {2} selected, selecting 5 deselects 2 and then selects 5, while selecting 2
     * again skips both calls, scrolls to 2 and fires onChipReselected(2). Deselecting acts only
     * when i was in the set.
     */
    public final void updateSelection(int i, boolean z, ChipSelectionEvent chipSelectionEvent) {
        OnChipReselectedListener onChipReselectedListener;
        if (z) {
            Set<Integer> set = this.selectedPositions;
            this.selectedPositions = SetUtils.mutableSetOf(new Integer[]{i});
            // Iterates the previous set and turns off every other position in it.
            for (int i2 : set) {
                if (i2 != i) {
                    setChipSelected(i2, false, chipSelectionEvent);
                }
            }
            if (!set.contains(Integer.valueOf(i))) {
                setChipSelected(i, true, chipSelectionEvent);
                return;
            } else if (i < 0 || i >= this.chips.size()) {
                return;
            } else {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(i);
                }
                onChipReselectedListener = this.reselectedListener;
                if (onChipReselectedListener == null) {
                    return;
                }
            }
        } else if (this.selectedPositions.remove(Integer.valueOf(i))) {
            setChipSelected(i, false, chipSelectionEvent);
            return;
        } else {
            return;
        }
        // Reached only on the reselect path, with a non-null listener.
        onChipReselectedListener.onChipReselected(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.chips.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        SelectableChipView selectableChipView = chipViewHolder.chipView;
        RecyclerView recyclerView = this.recyclerView;
        // Passes a width of 0 while the adapter is not attached.
        selectableChipView.setParentWidth$profile_release(recyclerView != null ? recyclerView.getWidth() : 0);
        LabelChip labelChip = (LabelChip) ListProtector.get(this.chips, i);
        // A null entry fails this instanceof check and falls through to the exception at the end.
        if (labelChip instanceof LabelChip) {
            chipViewHolder.chipView.bindChip(labelChip.label, labelChip.icon, labelChip.iconTint);
            chipViewHolder.chipView.setEnabled(labelChip.enabled);
            View.OnClickListener listener = null;
            // Disabled chips get no click handler, so clicking them changes nothing.
            if (labelChip.enabled) {
                // Toggles the chip and reports the new state as a user selection.
                listener = view -> {
                    chipViewHolder.chipView.setSelected(!chipViewHolder.chipView.isSelected());
                    // getAdapterPosition is read at click time, so the holder's current position
                    // is used rather than the position it was bound at.
                    updateSelection(chipViewHolder.getAdapterPosition(), chipViewHolder.chipView.isSelected(), ChipUserClick.INSTANCE);
                };
            }
            // Wrapping order leaves TrackingClickListener outermost, around the optional
            // ClickListenerWrapper.
            if (ClickWrapperConfig.enabled) {
                if (listener != null) {
                    listener = new ClickListenerWrapper(listener);
                }
            }
            if (listener != null) {
                listener = new TrackingClickListener(listener);
            }
            if (OfflineChecker.networkState.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(chipViewHolder.chipView);
            }
            chipViewHolder.chipView.setOnClickListener(listener);
            // Selection is reapplied on every bind because holders are recycled across positions.
            chipViewHolder.chipView.setSelected(this.selectedPositions.contains(Integer.valueOf(i)));
            return;
        }
        throw new NoWhenBranchException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ChipViewHolder chipViewHolder = new ChipViewHolder(new SelectableChipView(this.context));
        // Any failure while tagging the fragment is swallowed, so view creation continues.
        try {
            View view = chipViewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable unused) {
        }
        chipViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects holder views that already have a parent. If one does and the
            // setting (default true) allows it, the case is reported and the view is detached.
            if (chipViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // Any settings failure leaves the default of true.
                    z = SettingsManager.getBoolean("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(ChipViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    CrashHookReporter.report(stringBuffer.toString());
                    ViewGroup parent = (ViewGroup) chipViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewHelper.removeFromParent(chipViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in the parent check are reported, not thrown.
            ExceptionMonitor.report(e);
            ErrorLogger.report(e);
        }
        // Records the class name of the most recently created holder in a shared static field.
        CrashContext.viewHolderName = ChipViewHolder.class.getName();
        return chipViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping the reference stops scroll calls and parent-width reads once detached.
        this.recyclerView = null;
    }
}
