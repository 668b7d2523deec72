/*
 * Handles the decoration done button. It reads the board from the editor's render state, logs a
 * save analytics event for version 2 boards, and launches the pre-upsert board check. Nothing
 * happens when the view is null, the button is disabled, there is no context, or the render state
 * carries no board. The board type sent to the check depends on whether the save data marks an AI
 * summary edit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.DecorationDoneButtonAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.List;

public final class DecorationSaveClickListener extends DebouncedClickListener9 {
    public final DecorationDoneButtonAssem doneAssem;

    public DecorationSaveClickListener(DecorationDoneButtonAssem decorationDoneButtonAssem) {
        // Passes a 300 ms interval to the debouncing base class.
        super(300L);
        this.doneAssem = decorationDoneButtonAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Flow2 boardLiveData;
        BoardEditStateWithBoard boardEditStateWithBoard;
        Board currentBoard;
        // doneEnabled acts as a gate: while the button is disabled, a click does nothing.
        if (view == null || !this.doneAssem.doneEnabled) {
            return;
        }
        Context context_2 = this.doneAssem.getContext_2();
        if (context_2 == null) {
            return;
        }
        BoardEditor boardEditor = this.doneAssem.boardEditor;
        // Null-safe read of the current render state; a missing editor or missing live data yields
        // null.
        BoardRenderState boardRenderState = (boardEditor == null || (boardLiveData = boardEditor.getBoardLiveData()) == null) ? null : (BoardRenderState) boardLiveData.getValue();
        // Only the with-board edit state carries a board; any other render state ends the click at
        // the next check.
        if (boardRenderState instanceof BoardEditStateWithBoard) {
            boardEditStateWithBoard = (BoardEditStateWithBoard) boardRenderState;
        } else {
            boardEditStateWithBoard = null;
        }
        if (boardEditStateWithBoard != null && (currentBoard = boardEditStateWithBoard.board) != null) {
            LiveBoardUpsertViewModel liveBoardUpsertViewModel = (LiveBoardUpsertViewModel) this.doneAssem.upsertViewModelLazy.getValue();
            // Analytics are logged only for version 2 boards; other versions go straight to the
            // save launch below.
            if (currentBoard.version == 2) {
                // Text items are item types 4 and 7
                List<BoardItem> textItems = new ArrayList<>();
                for (BoardItem boardItem : currentBoard.boardItemList) {
                    int boardItemType = boardItem.boardItemType;
                    if (boardItemType == 4 || boardItemType == 7) {
                        textItems.add(boardItem);
                    }
                }
                // The helper result only sets the initial capacity; it does not limit how many ids
                // the list holds.
                ArrayList<Long> textItemIds = new ArrayList<>(CollectionUtils.sizeOrDefault(textItems, 10));
                for (BoardItem boardItem : textItems) {
                    textItemIds.add(Long.valueOf(boardItem.id));
                }
                // Board items are item type 5
                List<BoardItem> boardItems = new ArrayList<>();
                for (BoardItem boardItem : currentBoard.boardItemList) {
                    if (boardItem.boardItemType == 5) {
                        boardItems.add(boardItem);
                    }
                }
                ArrayList<Long> boardItemIds = new ArrayList<>(CollectionUtils.sizeOrDefault(boardItems, 10));
                for (BoardItem boardItem : boardItems) {
                    boardItemIds.add(Long.valueOf(boardItem.id));
                }
                // The scenery is the first item of type 6
                BoardItem sceneryItem = null;
                for (BoardItem boardItem : currentBoard.boardItemList) {
                    if (boardItem.boardItemType == 6) {
                        sceneryItem = boardItem;
                        break;
                    }
                }
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_editing_save");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                // The save data may not be set yet, in which case decoration_entrance is logged as
                // null.
                BoardSaveData saveData = (BoardSaveData) liveBoardUpsertViewModel.saveDataLiveData.getValue();
                event.putValue(saveData != null ? saveData.showEntrance : null, "decoration_entrance");
                RecommendBoardInfo recommendBoardInfo = currentBoard.recommendBoardInfo;
                // When there is no recommend info, both rec_template_id and board_source are
                // logged as 0.
                event.putValue(recommendBoardInfo != null ? recommendBoardInfo.recommendBoardId : 0L, "rec_template_id");
                RecommendBoardInfo recommendBoardInfo2 = currentBoard.recommendBoardInfo;
                event.putValue(recommendBoardInfo2 != null ? recommendBoardInfo2.boardSource : 0, "board_source");
                // For example, a board with one type 4 item and two type 7 items logs
                // text_item_cnt 3, and its three ids joined by commas.
                event.putValue(textItemIds.size(), "text_item_cnt");
                NonEmptyLongListCheckE textItemIdsCheck = new NonEmptyLongListCheckE(textItemIds);
                // The joined id string is paired with a check object built from the same id list.
                event.putLazyValue(ListUtils17.joinToString(textItemIds, ",", null, null, new TextItemIdFormatter(), 30), "text_item_id_sets", textItemIdsCheck);
                event.putValue(boardItemIds.size(), "board_item_cnt");
                // The secondary title type comes from shared panel state, not from the board.
                event.putValue(PanelState9.secondaryTitleType, "secondary_board_title_type");
                NonEmptyLongListCheckF boardItemIdsCheck = new NonEmptyLongListCheckF(boardItemIds);
                event.putLazyValue(ListUtils17.joinToString(boardItemIds, ",", null, null, new BoardItemIdFormatter(), 30), "board_item_id_sets", boardItemIdsCheck);
                event.putValue(sceneryItem != null ? "1" : "0", "has_scenery");
                String sceneryLayout = "";
                // Scenery type 1 is logged as top and type 3 as full_screen; no scenery item, no
                // content, a null type or any other type logs an empty string.
                if (sceneryItem != null) {
                    SceneryContent sceneryContent = sceneryItem.sceneryContent;
                    if (sceneryContent != null) {
                        Integer sceneryType = sceneryContent.sceneryType;
                        if (sceneryType != null) {
                            if (sceneryType.intValue() == 1) {
                                sceneryLayout = "top";
                            } else if (sceneryType.intValue() == 3) {
                                sceneryLayout = "full_screen";
                            }
                        }
                    }
                }
                event.putValue(sceneryLayout, "scenery_layout");
                String scenerySource = "";
                // The source stays empty unless a scenery item exists whose content has a non-null
                // source.
                if (sceneryItem != null) {
                    SceneryContent sceneryContent = sceneryItem.sceneryContent;
                    if (sceneryContent != null && sceneryContent.scenerySource != null) {
                        scenerySource = sceneryContent.scenerySource;
                    }
                }
                event.putValue(scenerySource, "scenery_source");
                // The event is sent before the check is launched, so the save is logged whatever
                // the check later decides.
                event.send();
            }
            // AI summary edits are checked as AI summary decoration boards; missing save data or a
            // false flag gives a plain decoration board.
            BoardSaveData boardSaveData = (BoardSaveData) this.doneAssem.saveDataLazy.getValue();
            BoardType3 boardType = boardSaveData != null && boardSaveData.isAiSummaryEdit ? BoardType3.AI_SUMMARY_DECORATION_BOARD : BoardType3.DECORATION_BOARD;
            LiveBoardUpsertViewModel liveBoardUpsertViewModel2 = (LiveBoardUpsertViewModel) this.doneAssem.upsertViewModelLazy.getValue();
            CoroutineContextHolder viewModelScope = ViewModelKt.getViewModelScope(liveBoardUpsertViewModel2);
            DispatcherHolder3 mainDispatcher = CoroutineDispatchers.mainDispatcher;
            // Unlike the bottom save button, this passes the board taken from the render state
            // directly, with no copyBoard call.
            CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new BoardCheckBeforeUpsertCoroutine(boardType, liveBoardUpsertViewModel2, context_2, currentBoard, null), 2);
        }
    }
}
