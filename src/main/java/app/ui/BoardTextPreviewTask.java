/*
 * Runnable that sends one monitoring event for an AI template card. It sorts the board's items by
 * type into text items, board items and the first scenery item. It compares the view's upper 20%
 * band with the title's bottom edge, then combines these with the board's recommendation metadata
 * into one event. run wraps the report in a trace section, swallows throwables that
 * ExceptionFilter says to ignore and rethrows the rest. The four fields are fixed at construction,
 * but sizeRef.element is read only when the task runs, so it reflects the last value written
 * before then.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardTextPreviewTask implements Runnable {
    public final int index;
    public final RichTextPreviewView view;
    public final Board board;
    /**
     * Its element holds the title's bottom edge in pixels and is sampled at run time, not at
     * construction.
     */
    public final MovementScore sizeRef;

    public final void reportCardMonitor() {
        // 模板上报
        int strategyIndex = this.index;
        // A negative strategy index means nothing is reported at all.
        if (strategyIndex >= 0) {
            RichTextPreviewView richTextPreviewView = this.view;
            Board board = this.board;
            float titleBottom = this.sizeRef.element;

            // Dereferencing the view here makes a null view fail with NullPointerException before
            // any item is scanned.
            richTextPreviewView.getClass();
            List<BoardItem> boardItemList = board.boardItemList;
            ArrayList textItems = new ArrayList();
            for (Object obj : boardItemList) {
                BoardItem textItem = (BoardItem) obj;
                // Types 4 and 7 both count as text items; their ids keep list order.
                if (textItem.boardItemType == 4 || textItem.boardItemType == 7) {
                    textItems.add(obj);
                }
            }
            // The size value is only an initial capacity; the list grows as ids are added.
            ArrayList<Long> textItemIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(textItems, 10));
            Iterator iterator = textItems.iterator();
            while (iterator.hasNext()) {
                textItemIds.add(Long.valueOf(((BoardItem) iterator.next()).id));
            }

            List<BoardItem> items = board.boardItemList;
            ArrayList boardItems = new ArrayList();
            for (Object item : items) {
                BoardItem boardItem = (BoardItem) item;
                // Only type 5 items count as board items.
                if (boardItem.boardItemType == 5) {
                    boardItems.add(item);
                }
            }
            ArrayList<Long> boardItemIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(boardItems, 10));
            Iterator it = boardItems.iterator();
            while (it.hasNext()) {
                boardItemIds.add(Long.valueOf(((BoardItem) it.next()).id));
            }

            BoardItem sceneryItem = null;
            // Only the first item of type 6 is kept as the scenery item; later ones are ignored,
            // and it stays null when there is none.
            Iterator<BoardItem> sceneryIterator = board.boardItemList.iterator();
            while (true) {
                if (sceneryIterator.hasNext()) {
                    BoardItem next = sceneryIterator.next();
                    if (next.boardItemType == 6) {
                        sceneryItem = next;
                        break;
                    }
                } else {
                    break;
                }
            }

            // The layout stays empty unless a scenery item with type 1 or 3 is found below.
            String layout = "";
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_ai_template_card_monitor");
            // The upper boundary is 20% of the view height, truncated to whole pixels before dp
            // conversion; a 1000 px tall view gives 200 px.
            event.putFloat(ResourceUtils4.px2dp((int) (view.getHeight() * 0.2f)),"potrait_upper_boundary");
            event.putFloat(ResourceUtils4.px2dp((int) titleBottom), "title_lower_boundary");
            // The overlap is the truncated title bottom minus that band and can be negative. A
            // title bottom of 250.7 px in a 1000 px view gives 250 − 200 = 50 px before
            // conversion.
            event.putFloat(ResourceUtils4.px2dp((int) titleBottom - (int) (view.getHeight() * 0.2f)), "overlap_height");
            event.putValue(UserService.getInstance().user().getCurrentUserId(),"anchor_id");
            // rec_template_id falls back to 0 when there is no recommendation info.
            event.putValue(board.recommendBoardInfo != null ? board.recommendBoardInfo.recommendBoardId : 0L,"rec_template_id");
            event.putValue(strategyIndex, "strategy_index");
            // Unlike BoardAnalyticsParamsAction, the strategy fields here are sent as null, not
            // "", when info or sourcePb is missing.
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? Long.valueOf(board.recommendBoardInfo.sourcePb.strategyBoardValue) : null,"strategy_board_value");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? Long.valueOf(board.recommendBoardInfo.sourcePb.strategyLiveType) : null ,"strategy_live_type");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? Long.valueOf(board.recommendBoardInfo.sourcePb.strategyBoardContentType) : null,"strategy_board_content");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? Long.valueOf(board.recommendBoardInfo.sourcePb.industryId) : null,"strategy_industry_code");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? board.recommendBoardInfo.sourcePb.promptVersion: null,"prompt_version");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? board.recommendBoardInfo.sourcePb.aigcModelVersion :null,"aigc_model_version");
            event.putValue(board.recommendBoardInfo != null && board.recommendBoardInfo.sourcePb != null ? board.recommendBoardInfo.sourcePb.industryName :null,"industry_name");
            event.putValue(textItemIds.size(),"text_item_cnt");
            // Ids are joined with commas into one string, and the count above is sent separately,
            // so an empty list still reports a count of 0.
            event.putLazyValue(ListUtils17.joinToString(textItemIds, ",", null, null, new TextItemIdMapper(), 30),"text_item_id_sets", new NonEmptyTextItemIdsCheck(textItemIds));
            event.putValue(boardItemIds.size(), "board_item_cnt");
            event.putLazyValue(ListUtils17.joinToString(boardItemIds, ",", null, null, new BoardItemIdMapper(), 30),"board_item_id_sets", new NonEmptyBoardItemIdsCheck(boardItemIds));
            // has_scenery is sent as the string "1" or "0", not as a number.
            event.putValue(sceneryItem != null ? "1" : "0", "has_scenery");
            if (sceneryItem != null) {
                SceneryContent sc = sceneryItem.sceneryContent;
                if (sc != null) {
                    Integer sceneryType = sc.sceneryType;
                    if (sceneryType != null) {
                        // Scenery type 1 maps to "top" and 3 to "full_screen"; any other type,
                        // such as 2, leaves the layout empty.
                        if (sceneryType == 1) {
                            layout = "top";
                        } else if (sceneryType == 3) {
                            layout = "full_screen";
                        }
                    }
                }
            }
            event.putValue(layout, "scenery_layout");
            event.send();
        }
    }

    @Override
    public final void run() {
            // The trace section opens before the try so that it brackets the whole report.
            TraceSection.begin("RichTextPreviewView@d7e5.generateBoardTextPreviews$3");
        try {
            reportCardMonitor();
        } catch (Throwable th) {
            // A throwable the filter accepts is swallowed, so the section end below still runs;
            // any other throwable propagates to the caller.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
            TraceSection.end("RichTextPreviewView@d7e5.generateBoardTextPreviews$3");
    }

    public BoardTextPreviewTask(int i, RichTextPreviewView view, Board board, MovementScore sizeRef) {
        this.index = i;
        this.view = view;
        this.board = board;
        this.sizeRef = sizeRef;
    }
}
