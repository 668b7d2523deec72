/*
 * Click handler on a board cell that opens the appeal flow through the PCS appeal ability. It
 * passes the configured appeal URL and a map holding the board's violation id and the fixed entry
 * source board_management_page.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;

import java.util.HashMap;

public final class LiveBoardAppealClickListener implements View.OnClickListener {
    public final LiveBoardCell cell;

    public LiveBoardAppealClickListener(LiveBoardCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        BoardCellEntry boardCellEntry = this.cell.boardItem;
        if (boardCellEntry != null) {
            long violationId = boardCellEntry.board.violationId;
            // A violation id of 0 counts as no violation, so a click on such a board does nothing,
            // and so does a click on a cell with no bound item.
            if (violationId != 0) {
                LiveBoardCell cell = this.cell;
                String dSALinkUrl = SubscriptionDSAUrl.INSTANCE.getValue().getAppealUrl();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("violation_id", String.valueOf(violationId));
                hashMap.put("enter_from", "board_management_page");
                ServiceLocator26.get(IPcsService.class).getAppealAbility().openAppeal(cell.itemView.getContext(), dSALinkUrl, hashMap);
            }
        }
    }
}
