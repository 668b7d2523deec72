/*
 * Debounced tap on a playbook item: runs the item's click action first, then logs a playbook
 * module click with every optional field defaulted by mask 31.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.PlaybookCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

public final class PlaybookClickListener extends DebouncedClickListener9 {
    public final PlaybookItem2 action;
    public final PlaybookCell cell;

    public PlaybookClickListener(PlaybookItem2 playbookItem2, PlaybookCell playbookCell) {
        super(300L);
        this.action = playbookItem2;
        this.cell = playbookCell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            this.action.onClick.invoke();
            // The view model comes from the cell's lazy holder and supplies the entry point for
            // the event.
            OneStopTracker.trackModule("playbook", "click", ((OneStopPageVM) this.cell.vmLazy.getValue()).entrance.enterFrom, new TrackParams6((String) null, (String) null, (String) null, (Integer) null, (String) null, 31));
        }
    }
}
