/*
 * Horizontal chip row: a FrameLayout wrapping a RecyclerView driven by a ChipAdapter. setChips
 * replaces the data and clears the selection. The listener setters forward directly to the
 * adapter. selectChip validates the position before running the adapter's selection logic.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public final class ChipGroupView extends FrameLayout {
    public final ChipAdapter adapter;
    public final int smallSpacing;
    public final int largeSpacing;
    public final RecyclerView recyclerView;

    public ChipGroupView(Context context) {
        super(context);
        this.adapter = new ChipAdapter(context);
        this.smallSpacing = 8;
        this.largeSpacing = 16;
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        linearLayoutManager.setOrientation(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        // Without an item animator, selection rebinds redraw immediately with no change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SwitchItemDecoration(this, 6));
        this.recyclerView = recyclerView;
        // -1 and -2 give a MATCH_PARENT width and a WRAP_CONTENT height.
        addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Unlike the adapter's internal path, an out-of-range position throws here through
     * checkPosition.
     */
    public static void selectChip(ChipGroupView chipGroupView, int i, boolean z) {
        ChipUnselectEvent chipUnselectEvent = ChipUnselectEvent.INSTANCE;
        ChipAdapter chipAdapter = chipGroupView.adapter;
        chipAdapter.checkPosition(i);
        chipAdapter.updateSelection(i, z, chipUnselectEvent);
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void setChips(Iterable<LabelChip> chips) {
        ChipAdapter chipAdapter = this.adapter;
        chipAdapter.getClass();
        chipAdapter.chips = CollectionUtils.toList(chips);
        // Starts from an empty set, because old positions would not match the new list.
        chipAdapter.selectedPositions = new LinkedHashSet();
        chipAdapter.notifyDataSetChanged();
    }

    public final void setOnReselectedListener(OnChipReselectedListener listener) {
        this.adapter.reselectedListener = listener;
    }

    public final void setOnSelectedChangeListener(OnChipSelectedListener listener) {
        this.adapter.selectedListener = listener;
    }
}
