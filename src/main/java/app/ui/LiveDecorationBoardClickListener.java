/*
 * Click handler for a decoration board cell with two exclusive branches. A board with status 4
 * opens an audit status page through the action handler service; the URL setting for the preview
 * page or the live page is chosen, and the board id is appended. Any other board with a nonzero
 * violation id opens the appeal flow with the appeal URL, violation_id and a fixed entry source. A
 * cell with no bound item ignores the click.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;

public final class LiveDecorationBoardClickListener implements View.OnClickListener {
    public final LiveDecorationCell cell;

    public LiveDecorationBoardClickListener(LiveDecorationCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        LiveDecorationItem decorationItem = this.cell.boardItem;
        if (decorationItem != null) {
            Board board = decorationItem.board;
            // Status 4 returns early, so such a board never reaches the appeal branch, even if it
            // has a violation id.
            if (board.status == 4) {
                Uri uri;
                if (LiveUtilsKt.isPreviewPage()) {
                    uri = UriProtector.parse(SubscribeUpsellLynxUrlSetting.INSTANCE.getBoardDecorationAuditStatus());
                } else {
                    uri = UriProtector.parse(SubscribeUpsellLynxUrlSetting.INSTANCE.getBoardDecorationAuditStatusLive());
                }
                // appendQueryParameter keeps any query already in the setting's URL and adds the
                // id; for example, id 42 adds board_id=42.
                Uri auditUri = uri.buildUpon().appendQueryParameter("board_id", String.valueOf(decorationItem.board.id)).build();
                String url;
                // If building the URI or its string gives null, the handler receives an empty
                // string instead.
                if (auditUri == null || (url = auditUri.toString()) == null) {
                    url = "";
                }
                ServiceLocator26.get(IActionHandlerService.class).handle(view.getContext(), url);
                return;
            }
            long violationId = board.violationId;
            if (violationId != 0) {
                LiveDecorationCell cell = this.cell;
                cell.getClass();
                String dSALinkUrl = SubscriptionDSAUrl.INSTANCE.getValue().getAppealUrl();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("violation_id", String.valueOf(violationId));
                hashMap.put("enter_from", "board_management_page");
                // The violation id is sent as its decimal string, and enter_from is always
                // board_management_page for this cell.
                ServiceLocator26.get(IPcsService.class).getAppealAbility().openAppeal(cell.itemView.getContext(), dSALinkUrl, hashMap);
            }
        }
    }
}
