/*
 * Click handler for a decoration cell's edit control. When the cell holds a decoration item, the
 * page view model opens the decoration editor for it and then reports an edit-panel click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

public final class DecorationCellEditClickListener implements View.OnClickListener {

    public final LiveDecorationCell cell;

    @Override
    public final void onClick(View view) {
        LiveDecorationItem entry = this.cell.boardItem;
        // A cell with no bound item ignores the click, so neither the editor opens nor a report is
        // sent.
        if (entry != null) {
            this.cell.getPageViewModel().openMyDecoration(view.getContext(), entry);
            this.cell.getPageViewModel().reportEditPanel(entry, "click", "edit");
        }
    }

    public DecorationCellEditClickListener(LiveDecorationCell cell) {
        this.cell = cell;
    }
}
