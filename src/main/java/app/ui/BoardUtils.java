/*
 * Two helpers for Board objects: one rebuilds a board by serializing it to JSON and parsing it
 * back, and the other decides from the item list whether a board counts as empty.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.Iterator;
import java.util.List;

public final class BoardUtils {
    /**
     * Returns whatever the JSON parse of the board's serialized form yields, cast to Board.
     */
    public static final Board toBoard(Board board) {
        String json = GsonUtils2.toJson(board);
        return (Board) GsonUtils2.fromJson(json, Board.class);
    }

    public static final boolean isEmptyBoard(Board board) {
        // Items of type 6 carry the scenery content.
        BoardItem boardItem = null;
        // The item list must be non-null; the loop keeps the first type-6 item it finds.
        Iterator<BoardItem> it = board.boardItemList.iterator();
        while (it.hasNext()) {
            BoardItem item = it.next();
            if (item.boardItemType == 6) {
                boardItem = item;
                break;
            }
        }
        SceneryContent sceneryContent;
        ImageContent imageContent;
        boolean noSceneryImage = boardItem == null || (sceneryContent = boardItem.sceneryContent) == null
                || (imageContent = sceneryContent.imageContent) == null || imageContent.image == null;
        List<BoardItem> list = board.boardItemList;
        boolean noSceneryItem = true;
        Iterator<BoardItem> it2 = list.iterator();
        while (it2.hasNext()) {
            if (it2.next().boardItemType == 6) {
                noSceneryItem = false;
                break;
            }
        }
        // The result is true when the list is empty or has no type-6 item. For example, a single
        // type-6 item without an image gives false, and a single item of another type gives true.
        return board.boardItemList.isEmpty() || noSceneryImage && noSceneryItem;
    }
}
