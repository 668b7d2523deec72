/*
 * Handles a click by marking the list cell as needing a refresh and then calling refreshList.
 * Because the flag is set before the call, it is already true when refreshList runs.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.PlaybookListCell;

public final class PlaybookCellClickListener implements View.OnClickListener {

    public final PlaybookListCell cell;

    public PlaybookCellClickListener(PlaybookListCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        PlaybookListCell cell = this.cell;
        cell.needsRefresh = true;
        cell.refreshList();
    }

}
