/*
 * Fills a ValueBinding with a FullCustomizedBoardHierarchyData built from the full-customisation
 * edit dialog and the shared BoardDataManager state. It picks the board item by the dialog's step,
 * gathers the current user id, the board's recommendation source and the current template id, and
 * stores the result under a fixed key. The binding is changed in place and Unit is returned.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardHierarchyDataBuilder extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public BoardHierarchyDataBuilder(FullyCustomizedBoardItemEditContainerDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueBinding valueBinding = (ValueBinding) obj;
        BoardItem boardItem;
        // Steps up to 1 use the shared editing item from BoardDataManager; later steps use the
        // dialog's own current item. Either way a missing item becomes a new BoardItem, so the
        // data never holds a null item.
        if (this.dialog.step <= 1) {
            boardItem = BoardDataManager.editingItem;
            if (boardItem == null) {
                boardItem = new BoardItem();
            }
            // Only this branch guarantees a style, and when the shared item lacks one the new
            // style is written onto that shared item itself; at step 3 with no current item, a
            // fresh BoardItem is used without this check.
            if (boardItem.style == null) {
                boardItem.style = new BoardItemStyle();
            }
        } else {
            boardItem = this.dialog.curBoardItem;
            if (boardItem == null) {
                boardItem = new BoardItem();
            }
        }
        // A new, empty SpannableStringBuilder goes into the data on each invocation.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int step = this.dialog.step;
        int barItem = this.dialog.barItem;
        String sceneId = this.dialog.sceneId;
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        Board board = BoardDataManager.board;
        RecommendBoardInfo recommendBoardInfo;
        int boardSource;
        if (board != null && (recommendBoardInfo = board.recommendBoardInfo) != null) {
            boardSource = recommendBoardInfo.boardSource;
        } else {
            // -1 is used when there is no board or it carries no recommendation info.
            boardSource = -1;
        }
        // Tracking pairs the current user id and scene id with that source, e.g. no board loaded
        // gives source -1.
        BoardEditEventTrackingData trackingData = new BoardEditEventTrackingData(currentUserId, this.dialog.sceneId, boardSource);
        Board currentBoard = BoardDataManager.getCurrentBoard();
        // The template id comes from getCurrentBoard, a separate lookup from the board field read
        // above, and is null when there is no current board.
        String templateId = currentBoard != null ? currentBoard.templateId : null;
        valueBinding.value = new FullCustomizedBoardHierarchyData(boardItem, step, builder, barItem, sceneId, templateId, trackingData, this.dialog.sourcePage);
        // The key is set after the value.
        valueBinding.key = "FullCustomizedBoardHierarchyData";
        return Unit.INSTANCE;
    }
}
