/*
 * RecyclerView adapter that draws a list of chip items as ChipView2 views and tracks which
 * positions are selected. The selection is a set of positions: updateSelection adds or removes one
 * entry, and selectSingle replaces the whole set. Both send each real change through
 * notifyChipChanged, which rebinds the row and tells selectListener. The appearance fields
 * (variant, widthRule, selectionStyle, font) are shared by all rows and read again on each bind,
 * so a caller changes them and then asks for a rebind. FlexChipGroup owns one instance and writes
 * these fields directly.
 */
package app.ui;

import Y.ACListenerS119S0200000_19;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChipAdapter4 extends RecyclerAdapter {
    public final Context context;

    public List<ChipContentB> chips;

    /**
     * Selected positions. The LinkedHashSet keeps insertion order, and FlexChipGroup.setChips
     * replaces it with an empty set.
     */
    public Set<Integer> selected;

    public TabVariant variant;

    public ChipContentStyle widthRule;

    public ChipSelectionStyleAlt selectionStyle;

    public OnChipSelectedListener2 selectListener;

    /**
     * Boxed so it can be null until a font is set; it is passed as is to every chip on bind.
     */
    public Integer font;

    public ChipAdapter4(Context context) {
        super();
        this.context = context;

        this.chips = new ArrayList<>();
        this.selected = new LinkedHashSet<>();
        this.variant = TabVariant.CAPSULE;
        this.widthRule = new HugContent(0, 0, 7);
        // Defaults to the tab style, under which FlexChipGroup.setSelectionStyle keeps at most one
        // selection.
        this.selectionStyle = new TabSelectionStyle(null, null, null, null);
    }

    /**
     * Positions outside [0, size) are dropped with no rebind and no listener call. Otherwise the
     * row is rebound, and its bind reads the selected set, before the change is reported.
     */
    public final void notifyChipChanged(int position, boolean isSelected) {
        if (position < 0 || position >= this.chips.size()) {
            return;
        }

        this.notifyItemChanged(position);

        OnChipSelectedListener2 listener = this.selectListener;
        if (listener != null) {
            listener.onSelectedChanged(position, isSelected);
        }
    }

    /**
     * Reports only when the set actually changes, so selecting an already selected position or
     * removing an absent one is silent. An out-of-range position still enters or leaves the set
     * but is never reported.
     */
    public final void updateSelection(int position, boolean isSelected) {
        if (isSelected) {
            if (this.selected.add(position)) {
                this.notifyChipChanged(position, true);
            }
        } else {
            if (this.selected.remove(position)) {
                this.notifyChipChanged(position, false);
            }
        }
    }

    public final void selectSingle(int position) {
        // The set is swapped before any report so that rebinds and listeners see the new
        // selection.
        Set<Integer> prevSelection = this.selected;
        this.selected = SetUtils.checkBuilderCapacity(new Integer[]{position});

        // For example, with {2, 5} selected, selectSingle(5) reports 2 as false and nothing for 5,
        // while selectSingle(3) reports 2 and 5 as false and then 3 as true.
        for (int prev : prevSelection) {
            if (prev != position) {
                this.notifyChipChanged(prev, false);
            }
        }
        if (!prevSelection.contains(position)) {
            this.notifyChipChanged(position, true);
        }
    }

    @Override
    public int getItemCount() {
        return this.chips.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This adapter keeps no reference to the attached RecyclerView.
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FlexChipViewHolder.
        FlexChipViewHolder viewHolder = (FlexChipViewHolder) holder;

        ChipView2 chipView = viewHolder.chipView;
        // Shared appearance is applied again on every bind, because a recycled view keeps whatever
        // its previous row set.
        chipView.setVariant(this.variant);
        chipView.setWidthRule(this.widthRule);
        chipView.setSelectionStyle(this.selectionStyle);
        chipView.setFont(this.font);

        ChipContentB item = (ChipContentB) ListUtils17.getItem(position, this.chips);
        if (item instanceof SelectableChipItem) {
            SelectableChipItem sci = (SelectableChipItem) item;

            chipView.bind(sci.label, sci.startIcon, sci.endIcon);
            chipView.setEnabled(sci.enabled);
            // Disabled chips get a null listener, so a recycled view cannot keep a click handler
            // from an enabled row.
            ViewUtils5.setClickListener(chipView, sci.enabled ?
                    new ACListenerS119S0200000_19(this, viewHolder, 70) : null);
            // The selected look comes only from membership in the selected set.
            chipView.setSelected(this.selected.contains(position));
        } else if (item instanceof IconChipB) {
            // Icon chips are shown without content and cannot be clicked here.
            chipView.bindIcon(null, null);
            chipView.setEnabled(false);
            ViewUtils5.setClickListener(chipView, null);
            chipView.setSelected(this.selected.contains(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = this.context;

        ChipView2 chipView = new ChipView2(ctx, null, 6);
        RecyclerView.ViewHolder holder = new FlexChipViewHolder(chipView);
        // Tags the item view with its parent's tag and hash code; a failure while tagging is
        // ignored.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.tag_view_holder_parent, ParentTagUtils.getParentTag(parent));
            }
        } catch (Throwable e) {
            // Tagging is best effort.
        }
        holder.itemView.setTag(R.id.tag_view_holder_parent_hash, Integer.valueOf(parent.hashCode()));
        // The setting is read with a default of true. When it is on, the holder class, parent
        // class and view type are logged and the view is removed from its old parent. Any
        // exception here goes to both reporters and does not reach the caller.
        try {
            // A new item view must not be attached yet; detach it if the setting allows.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // Keep the default when the setting cannot be read.
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FlexChipViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        // Records which holder class was created last.
        ViewHolderTracker.lastCreatedHolderName = FlexChipViewHolder.class.getName();
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // This adapter keeps no reference to the attached RecyclerView.
    }
}
