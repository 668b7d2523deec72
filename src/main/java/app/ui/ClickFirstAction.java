/*
 * Debounced click that forwards to the click listener of the adapter cell at a fixed position.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ClickFirstAction extends DebouncedClickListener2 {
    public final MvImageChooseAdapter adapter;
    public final int position;

    public ClickFirstAction(MvImageChooseAdapter mvImageChooseAdapter, int i) {
        this.adapter = mvImageChooseAdapter;
        this.position = i;
    }

    @Override
    public final void onDebouncedClick(View view) {
        List<MediaCellItem> list = this.adapter.cells;
        // Skips when cells is null or has no entry at position, so position 3 needs at least 4
        // cells; the cast requires cells to be an ArrayList.
        if (list != null && ((ArrayList) list).size() > this.position) {
            ListProtector.get(this.adapter.cells, this.position).getClickListener().onClick(view);
        }
    }
}
