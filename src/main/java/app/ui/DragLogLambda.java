/*
 * Four-argument drag callback that logs a drag event once dragging has stopped. It reads the
 * dragging flag, an item type and optional log info. It then looks up the item id and current
 * board through BoardDataManager and reports the entrance, board id, type and source. The third
 * argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;

import kotlin.Unit;

public final class DragLogLambda extends Lambda implements FourArgCallback {
    public final PreviewBulletinEditWidget widget;

    @Override
    public final Object invoke(Object draggingValue, Object itemTypeValue, Object unused, Object logInfoValue) {
        boolean dragging = (Boolean) draggingValue;
        int itemType = ((Number) itemTypeValue).intValue();
        BoardLogInfo boardLogInfo = (BoardLogInfo) logInfoValue;
        // Only the end of a drag is reported. While dragging is true, nothing is logged.
        if (!dragging) {
            String boardEntrance = widget.boardEntrance;
            String boardType;
            // Missing log info or a missing board type falls back to an empty string, and the
            // board id falls back to 0.
            if (boardLogInfo == null || (boardType = boardLogInfo.boardType) == null) {
                boardType = "";
            }

            long boardId = boardLogInfo != null ? boardLogInfo.boardId : 0L;
            Long itemId = BoardDataManager.getItemIdByType(itemType);
            Board board = BoardDataManager.getBoard();
            RecommendBoardInfo recommendBoardInfo;
            String boardSource;
            // With no board or no recommend info, the source is the string "0". Otherwise the
            // numeric source is turned into a string, so 2 becomes "2".
            if (board == null || (recommendBoardInfo = board.recommendBoardInfo) == null) {
                boardSource = "0";
            } else {
                boardSource = Integer.valueOf(recommendBoardInfo.boardSource).toString();
            }

            BoardEventReporter.reportBoardDrag(
                    "drag",
                    itemId,
                    boardEntrance,
                    boardId,
                    boardType,
                    boardSource);
        }

        return Unit.INSTANCE;
    }

    public DragLogLambda(PreviewBulletinEditWidget widget) {
        super(4);
        this.widget = widget;
    }
}
