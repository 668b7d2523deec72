/*
 * Contract for a board editing component. It binds to a data channel; loads, previews, saves,
 * publishes and deletes boards; and tracks the selected item while items are moved, resized and
 * restyled. Its render state is exposed through getBoardLiveData, which the decoration save click
 * reads to find the board being edited.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BoardEditor {
    void bindDataChannel(DataChannel dataChannel);

    /**
     * The callback receives the Boolean outcome of the save.
     */
    void saveBoard(Board board, boolean z, Function1<? super Boolean, Unit> function1);

    void resizeBoardItem(BoardItemIdKey boardItemIdKey, float f);

    void updateBoard(Board board, int i, HashMap hashMap);

    void deleteBoard(Board board, Function1<? super Boolean, Unit> function1);

    Long getSelectedItemId();

    void openItemEditor(Context context, BoardItem boardItem, HashMap<String, String> hashMap);

    void applyItemStyle(SceneryEvent sceneryEvent, BoardItem boardItem);

    void loadBoard(Board board);

    @StrategyMarker
    void notifyBoardChange(int i, String str, boolean z);

    void moveBoardItem(BoardItemKey itemKey, BoardItemPosition boardItemPosition, BoardItemSyncLambda syncLambda);

    void clearSelection();

    void previewBoard(Board board);

    Flow2 getBoardLiveData();

    void resetEditor();

    void publishBoard(Board board);

    void selectBoardItem(BoardItemKey itemKey);

    void release();
}
