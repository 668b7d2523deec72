/*
 * Sends an analytics event when the create button is pressed, and chooses the event by the
 * anchor's decoration permission. Both branches log the anchor id, room id, entrance and board-set
 * counts. They differ only in the event name and in the key under which the entrance is stored.
 * Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBDecorationPermissions;

public final class BoardCreateTrackLambda extends LambdaBase implements Function1 {

    public final LiveBoardsPageViewModel model;

    @Override
    public final Object invoke(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        DecorationPermissionState permissionResult = PermissionResolver.getInstance();
        // Stays false when the resolver gives no result or no permissions object. Missing data
        // therefore falls through to the board-creation event.
        boolean hasDecorationPermission = false;
        if (permissionResult != null) {
            SMBDecorationPermissions permissions = permissionResult.permissions;
            if (permissions != null) {
                hasDecorationPermission = permissions.hasDecorationPermission;
            }
        }
        if (hasDecorationPermission) {
            IIESEventBuilder builder = LiveEventFactory.createEvent("livesdk_my_decoration_create_btn_click");
            builder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            builder.putValue(this.model.getPageParams().roomId, "room_id");
            builder.putValue(this.model.getPageParams().decorationEntrance, "decoration_entrance");
            // Reports the view model's current board count only when the state's count is
            // non-zero. For example, boardSetsCount 3 with getBoardCount 5 gives "5", while
            // boardSetsCount 0 always gives "0".
            builder.putValue(state.boardSetsCount != 0 ? String.valueOf(this.model.getBoardCount()) : "0", "board_sets_cnt");
            builder.putValue(state.boardSetsApprovedCount, "board_sets_approved_cnt");
            builder.putValue(state.boardSetsRejectedCount, "board_sets_rejected_cnt");
            builder.send();
        } else {
            IIESEventBuilder builder = LiveEventFactory.createEvent("livesdk_board_create_btn_click");
            builder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            builder.putValue(this.model.getPageParams().roomId, "room_id");
            // Uses the same entrance value as the permitted branch, but logs it under
            // board_entrance instead of decoration_entrance.
            builder.putValue(this.model.getPageParams().decorationEntrance, "board_entrance");
            builder.putValue(state.boardSetsCount != 0 ? String.valueOf(this.model.getBoardCount()) : "0", "board_sets_cnt");
            builder.putValue(state.boardSetsApprovedCount, "board_sets_approved_cnt");
            builder.putValue(state.boardSetsRejectedCount, "board_sets_rejected_cnt");
            builder.send();
        }
        return Unit.INSTANCE;
    }

    public BoardCreateTrackLambda(LiveBoardsPageViewModel model) {
        super(1);
        this.model = model;
    }
}
