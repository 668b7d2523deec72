/*
 * FrameLayout that hosts a horizontal RecyclerView driven by a ChipAdapter3 it owns. Its setters
 * write configuration into the adapter and then ask for the affected items to be rebound.
 * Selection by position is routed by the current selection style, either to exclusive or to
 * additive selection. Replacing the chips always clears the selection.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public final class ChipGroupView2 extends FrameLayout {
    /**
     * After a change, setHorizontalMargin rebinds only the first and last chips.
     */
    public int horizontalMargin;
    public final ChipAdapter3 adapter;
    public final RecyclerView recyclerView;

    public ChipGroupView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.adapter = new ChipAdapter3(context);
        this.horizontalMargin = 8;
        final RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // 0 is LinearLayoutManager.HORIZONTAL, so the chips are laid out in one scrolling row.
        linearLayoutManager.setOrientation(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        // With no item animator, selection rebinds redraw the chips at once, without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new HorizontalSpacing(this, 0));
        this.recyclerView = recyclerView;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the chips.
        addView(this.recyclerView, new LayoutParams(-1, -2));
    }

    /**
     * Always passes DefaultTabCallback. Single selection replaces the selection and multi
     * selection adds to it. A position outside the list throws IndexOutOfBoundsException with text
     * such as "No chip at position 5.", and any other style type throws NoWhenBranchException.
     */
    public static void selectChipAt$default(ChipGroupView2 chipGroupView2, int i) {
        DefaultTabCallback defaultTabCallback = DefaultTabCallback.INSTANCE;
        ChipAdapter3 chipAdapter3 = chipGroupView2.adapter;
        if (i >= 0 && i < chipAdapter3.chips.size()) {
            ChipSelectionStyle chipSelectionStyle = chipAdapter3.selectionStyle;
            if (chipSelectionStyle instanceof ChipSingleSelection) {
                chipAdapter3.selectExclusive(i, defaultTabCallback);
                return;
            } else if (chipSelectionStyle instanceof ChipMultiSelection) {
                chipAdapter3.setChipSelected(i, true, defaultTabCallback);
                return;
            } else {
                throw new NoWhenBranchException();
            }
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("No chip at position ");
        sb.append(i);
        sb.append('.');
        throw new IndexOutOfBoundsException(StringBuilderUtils.buildString(sb));
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void setChips(Iterable<? extends ChipContent> iterable) {
        ChipAdapter3 chipAdapter3 = this.adapter;
        chipAdapter3.getClass();
        // The iterable is copied into a new list and the selection is reset, so passing the same
        // chips again still clears what was selected before the full rebind.
        chipAdapter3.chips = ListUtils17.copyToList(iterable);
        chipAdapter3.selectedPositions = new LinkedHashSet();
        chipAdapter3.notifyDataSetChanged();
    }

    public final void setFont(int i) {
        // Sends no notification, so the font only reaches chips as they are next bound.
        this.adapter.font = Integer.valueOf(i);
    }

    public final void setHorizontalMargin(int i) {
        this.horizontalMargin = i;
        ChipAdapter3 chipAdapter3 = this.adapter;
        chipAdapter3.notifyItemChanged(0);
        // With a single chip both calls rebind index 0.
        chipAdapter3.notifyItemChanged(ListUtils16.lastIndex(chipAdapter3.chips));
    }

    public final void setOnReselectedListener(ChipReselectListener chipReselectListener) {
        this.adapter.reselectListener = chipReselectListener;
    }

    public final void setOnSelectedChangeListener(SeriesLoadCallback seriesLoadCallback) {
        this.adapter.onSelectedChangeListener = seriesLoadCallback;
    }

    /**
     * Changes only affect later selections; the listener is not called for the current state.
     */
    public final void setSelectionStyle(ChipSelectionStyle chipSelectionStyle) {
        ChipAdapter3 chipAdapter3 = this.adapter;
        chipAdapter3.selectionStyle = chipSelectionStyle;
        // Moving to single selection with several chips selected keeps the earliest inserted one.
        // For selected {4, 2}, 2 is reported as deselected; because 4 was already selected, the
        // list scrolls to it and the reselect listener fires.
        if ((chipSelectionStyle instanceof ChipSingleSelection) && chipAdapter3.selectedPositions.size() > 1) {
            Integer firstOrNull = ListUtils17.firstOrNull(chipAdapter3.selectedPositions);
            chipAdapter3.selectExclusive(firstOrNull != null ? firstOrNull.intValue() : 0, NoOpSelectionCallback.INSTANCE);
        }
        // Rebinds every chip so each ChipView picks up the new style.
        chipAdapter3.notifyItemRangeChanged(0, chipAdapter3.chips.size());
    }

    public final void setVariant(ChipVariant chipVariant) {
        ChipAdapter3 chipAdapter3 = this.adapter;
        chipAdapter3.variant = chipVariant;
        // Every chip is rebound so that the new variant reaches all visible items.
        chipAdapter3.notifyItemRangeChanged(0, chipAdapter3.chips.size());
    }

    public final void setWidthRule(SeriesLayoutSpec seriesLayoutSpec) {
        ChipAdapter3 chipAdapter3 = this.adapter;
        chipAdapter3.widthRule = seriesLayoutSpec;
        // Every chip is rebound so that the new width rule reaches all visible items.
        chipAdapter3.notifyItemRangeChanged(0, chipAdapter3.chips.size());
    }
}
