/*
 * Bound reference to the view model's onBoardItemScaleChanged, called with a new scale, an
 * animated flag, an item id and log info. It reads the item's previous scale from the editor's
 * current board state, writes the new scale through the editor, and reports a zoom event only when
 * a non-animated change altered the scale. The receiver is the view model given to the
 * constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemTransform;

import java.util.List;

import kotlin.Unit;

public final class BoardItemScaleChangedRef extends FunctionReferenceBase implements FourArgCallback {
    @Override
    public final Object invoke(Object value0, Object value1, Object value2, Object value3) {
        // Arguments arrive as Objects and are unboxed here. A wrong type throws
        // ClassCastException, and a null among the first three throws NullPointerException.
        return this.invoke(((Number)value0).floatValue(), ((Boolean)value1).booleanValue(), ((Number)value2).longValue(), (BoardLogInfo)value3);
    }

    private Unit invoke(float scale, boolean animated, long itemId, BoardLogInfo logInfo) {
        BoardsDisplayViewModel receiver = (BoardsDisplayViewModel)this.receiver;
        BoardEditor editor = receiver.boardEditor;
        // Without an editor, flow and state stay null, so the previous scale stays 0.
        Flow2 flow = (editor != null) ? editor.getBoardLiveData() : null;

        BoardRenderState state = null;
        if (flow != null) {
            state = (BoardRenderState) flow.getValue();
        }


        BoardState boardRenderState = null;
        // Only a BoardState yields a board here. Any other render state leaves the previous scale
        // at 0.
        if (state  instanceof BoardState) {
            boardRenderState = (BoardState) state;
        }

        // Scale the item had before this change
        float scale1 = 0.0F;
        if (boardRenderState != null) {
            Board board = boardRenderState.getBoard();
            if (board != null) {
                List<BoardItem> itemList = board.boardItemList;
                if (itemList != null) {
                    BoardItem found = null;
                    // Linear search for the first item with a matching id. With no match, or no
                    // transform, the previous scale stays 0.
                    for (BoardItem item : itemList) {
                        if (item.id == itemId) {
                            found = item;
                            break;
                        }
                    }

                    BoardItemTransform transform = null;
                    if (found != null) {
                        transform = found.transform;
                    }

                    if (transform != null) {
                        scale1 = transform.scale;
                    }
                }
            }
        }

        BoardEditor e = receiver.boardEditor;
        if (e != null) {
            // The new scale is written before any logging, even when it equals the previous one.
            e.setItemScale(new BoardItemIdKey(itemId), scale);
        }

        // Example: previous 1.0 and new 1.5 logs zoom_in, while new 0.8 logs zoom_out. Animated or
        // unchanged scales log nothing, and an item that was not found counts as 0, so any
        // positive new scale logs zoom_in.
        if (!animated && scale1 != scale) {
            String zoomType = scale1 < scale ? "zoom_in" : "zoom_out";
            String dEntrSource = receiver.entranceSource;

            // Missing log info or missing fields become empty strings and a board id of 0, so
            // these report values are never null.
            String boardType = logInfo == null || logInfo.boardType == null ? "" : logInfo.boardType;
            long boardId = logInfo == null? ( 0L) : logInfo.boardId;
            String boardSource = logInfo == null || logInfo.boardSource == null ? "" : logInfo.boardSource;
            String itemType = logInfo == null || logInfo.itemType == null ? "" : logInfo.itemType;
            String recTemplateId = logInfo == null || logInfo.recTemplateId == null ? "" : logInfo.recTemplateId;

            BoardEventReporter.reportItemScale(zoomType, dEntrSource, boardType, boardSource, itemType, recTemplateId, boardId, (long)itemId);
        }

        return Unit.INSTANCE;
    }

    public BoardItemScaleChangedRef(BoardsDisplayViewModel model) {
        // Binds the view model as the receiver, which invoke later casts back to
        // BoardsDisplayViewModel.
        super(4, model, BoardsDisplayViewModel.class, "onBoardItemScaleChanged",
                "onBoardItemScaleChanged(FZJLcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/base/BoardLogInfo;)V",
                0);
    }
}
