/*
 * Debounced click that forwards to the click listener of the adapter's cellList entry at index,
 * after checking start against a range that begins at base.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ClickRangeAction extends DebouncedClickListener2 {
    public final MvImageChooseAdapter adapter;
    public final int base;
    public final int start;
    public final int index;

    public ClickRangeAction(MvImageChooseAdapter mvImageChooseAdapter, int i, int i2, int i3) {
        this.adapter = mvImageChooseAdapter;
        this.start = i;
        this.base = i2;
        this.index = i3;
    }

    @Override
    public final void onDebouncedClick(View view) {
        List<MediaCellItem> list = this.adapter.cellList;
        // Passes only when base <= start < base + size; for example, base 2 with 4 cells accepts
        // start values 2 through 5.
        if (list != null && this.start >= this.base && list.size() + this.base > this.start) {
            ListProtector.get(this.adapter.cellList, this.index).getClickListener().onClick(view);
        }
    }
}
