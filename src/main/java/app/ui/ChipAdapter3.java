/*
 * RecyclerView adapter that binds a list of chip contents to ChipView items and tracks which
 * positions are selected. Selection changes go through setChipSelected or selectExclusive into
 * notifyChipChanged, which rebinds the item, may scroll to it and reports to the change listener.
 * The RecyclerView reference is held only between attach and detach. While it is null, scrolling
 * is skipped and chips bind with a parent width of 0. Each bind pushes the adapter's variant,
 * width rule, selection style and font into the ChipView, so changing those fields takes effect
 * only on the next rebind.
 */
package app.ui;

import Y.ACListenerS119S0200000_19;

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

public final class ChipAdapter3 extends RecyclerAdapter {
    /**
     * Stays null until ChipGroupView2.setFont sets it; it is passed to every ChipView unchanged on
     * bind.
     */
    public Integer font;
    public final Context context;
    public List<ChipContent> chips;
    public RecyclerView recyclerView;
    /**
     * The LinkedHashSet keeps insertion order, so the first element is the earliest selected
     * position, which ChipGroupView2.setSelectionStyle relies on.
     */
    public Set<Integer> selectedPositions;
    /**
     * Receives the position, the new selected flag and the callback passed in by whoever changed
     * the selection.
     */
    public SeriesLoadCallback onSelectedChangeListener;
    public ChipReselectListener reselectListener;
    public ChipSelectionStyle selectionStyle;
    public ChipVariant variant;
    public SeriesLayoutSpec widthRule;

    public ChipAdapter3(Context context) {
        this.context = context;
        this.chips = new ArrayList();
        this.selectedPositions = new LinkedHashSet();
        this.variant = ChipVariant.CAPSULE;
        this.widthRule = new HugContentSpec(0);
        // The default is single selection, so selectChipAt goes through selectExclusive until the
        // style is replaced.
        this.selectionStyle = new ChipSingleSelection(null, null, null, null);
    }

    public final void notifyChipChanged(int i, boolean z, ChipSelectionCallback chipSelectionCallback) {
        // Out-of-range positions are ignored entirely: with 3 chips, i = 3 causes no rebind, no
        // scroll and no listener call.
        if (i >= 0 && i < this.chips.size()) {
            notifyItemChanged(i);
            // Only a newly selected chip is scrolled into view; deselection rebinds in place.
            if (z) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(i);
                }
            }
            SeriesLoadCallback seriesLoadCallback = this.onSelectedChangeListener;
            if (seriesLoadCallback != null) {
                seriesLoadCallback.onLoad(i, z, chipSelectionCallback);
            }
        }
    }

    public final void setChipSelected(int i, boolean z, ChipSelectionCallback chipSelectionCallback) {
        if (z) {
            // Set.add returns false for a duplicate, so selecting an already-selected chip
            // triggers no rebind and no listener call; removal works the same way.
            if (this.selectedPositions.add(Integer.valueOf(i))) {
                notifyChipChanged(i, true, chipSelectionCallback);
            }
        } else if (this.selectedPositions.remove(Integer.valueOf(i))) {
            notifyChipChanged(i, false, chipSelectionCallback);
        }
    }

    public final void selectExclusive(int i, ChipSelectionCallback chipSelectionCallback) {
        Set<Integer> set = this.selectedPositions;
        // The new one-element set is installed before any notification, so rebinds and listeners
        // already see the new selection; the old set is kept for the diff. The set becomes {i}
        // even when i is out of range, because only the notifications check the range.
        this.selectedPositions = SetFactory.setOf(new Integer[]{Integer.valueOf(i)});
        for (Number number : set) {
            int intValue = number.intValue();
            if (intValue != i) {
                // Each previously selected position other than i is reported as deselected, for
                // example 1 when the old set is {1, 3} and i is 3.
                notifyChipChanged(intValue, false, chipSelectionCallback);
            }
        }
        // If i was not selected before, it is reported as newly selected. If it was, as with 3 in
        // {1, 3}, the change listener is skipped; the list scrolls to it and the reselect listener
        // fires instead.
        if (!set.contains(Integer.valueOf(i))) {
            notifyChipChanged(i, true, chipSelectionCallback);
        } else if (i >= 0 && i < this.chips.size()) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(i);
            }
            ChipReselectListener chipReselectListener = this.reselectListener;
            if (chipReselectListener != null) {
                chipReselectListener.onReselected();
            }
        }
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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChipViewHolder3 chipViewHolder3 = (ChipViewHolder3) viewHolder;
        ChipView chipView = chipViewHolder3.chipView;
        RecyclerView recyclerView = this.recyclerView;
        // The width is read at bind time, so a chip bound before layout or while detached sees 0.
        chipView.setParentWidth$common_mini_drama_release(recyclerView != null ? recyclerView.getWidth() : 0);
        chipView.setVariant(this.variant);
        chipView.setWidthRule(this.widthRule);
        chipView.setSelectionStyle(this.selectionStyle);
        chipView.setFont(this.font);
        ChipContent chipContent = ListProtector.get(this.chips, i);
        if (chipContent instanceof LabelChip3) {
            LabelChip3 labelChip3 = (LabelChip3) chipContent;
            chipView.bindLabel(labelChip3.label, labelChip3.labelFlag, labelChip3.labelValue);
            chipView.setEnabled(labelChip3.enabled);
            // Only enabled label chips get a click listener; disabled ones have it cleared so a
            // recycled view can't keep an old one.
            ViewUtils5.setClickListener(chipView, labelChip3.enabled ? new ACListenerS119S0200000_19(this, chipViewHolder3, 20) : null);
            // The checked state comes from selectedPositions on every bind, which is how
            // notifyItemChanged shows selection changes.
            chipView.setSelected(this.selectedPositions.contains(Integer.valueOf(i)));
        } else if (chipContent instanceof IconChip2) {
            chipContent.getClass();
            chipView.clearLabel();
            chipView.setEnabled(false);
            ViewUtils5.setClickListener(chipView, null);
            chipView.setSelected(this.selectedPositions.contains(Integer.valueOf(i)));
        } else {
            // Any other ChipContent subtype stops the bind with an exception.
            throw new NoWhenBranchException();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder gets a new ChipView; the view type argument plays no part in building it.
        RecyclerView.ViewHolder viewHolder = new ChipViewHolder3(new ChipView(this.context));
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                // Copies a tag value from the parent onto the item view; any failure here is
                // swallowed so that creation still succeeds.
                view.setTag(R.id.ec2, ViewTagHelper.findTagValue(viewGroup));
            }
        } catch (Throwable unused) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects a new holder whose view already has a parent. When the setting
            // allows it (default true, and also true if reading the setting throws), the case is
            // reported and the view is removed from that parent.
            if (viewHolder.itemView.getParent() != null) {
                boolean z;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                    z = true;
                }
                if (z) {
                    ErrorReporter22.reportHookCrash(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ChipViewHolder3.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the parent check are reported and logged, not rethrown, so the
            // holder is still returned.
            ExceptionReporter.report(e);
            ErrorLogger3.logError(e);
        }
        // Records the last holder class created, in shared static state.
        CrashContext.lastHolderClass = ChipViewHolder3.class.getName();
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
