/*
 * Runs after a board save succeeds, takes a BoardUpsertCombinationModel as its argument, and does
 * nothing unless the save screen's root view is visible. It bumps the LongSetting2 global value,
 * sends the pending saveHelper event and a per-version save event, closes the save dialog, and may
 * reopen the boards page dialog. It then clears the shared BoardDataManager edit state, posts a
 * BoardSmbEvent for qualifying boards, syncs the displayed board's status, reloads the display and
 * reports edit performance. The board is dereferenced unconditionally, so the model must carry a
 * non-null board.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.android.livesdk.dataChannel.PreviewBulletinEditVisibilityChannel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.model.SourcePB;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import X._01x5;
import X._0zLX;
import X._0zQT;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSaveCompleteAction extends LambdaBase implements Function1 {
    public final SaveAssem saveAssem;

    public BoardSaveCompleteAction(SaveAssem saveAssem2) {
        super(1);
        this.saveAssem = saveAssem2;
    }

    @Override
    public final Object invoke(Object obj) {
        long i;
        int num;
        BoardItem candidate;
        String sceneryLayout;
        BoardUpsertCombinationModel boardUpsertCombinationModel = (BoardUpsertCombinationModel) obj;
        if (LiveUtilsKt.isVisible(this.saveAssem.getRootView())) {
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.LLILLJJLI;
            Long l = (Long) dataChannelGlobal.cd0(LongSetting2.class);
            // Reads LongSetting2 through cd0, treating null as 0, and stores that value plus one
            // through fG2; BoardCreateErrorAction compares this same value, and
            // IntelligentBoardSaveSuccessAction bumps it the same way.
            dataChannelGlobal.fG2(LongSetting2.class, (l != null ? ((Long) l).longValue() : 0) + 1);
            EventLogBuilder eventLogBuilder = this.saveAssem.saveHelper;
            boolean z = false;
            if (eventLogBuilder != null) {
                // The pending saveHelper event gets the saved board's id before it is sent; the
                // field is nulled right after, so a later call finds null and sends nothing.
                eventLogBuilder.putValue(boardUpsertCombinationModel.board.id, "board_set_id");
                eventLogBuilder.send();
            }
            this.saveAssem.saveHelper = null;
            int i3 = boardUpsertCombinationModel.board.version;
            // Version 1 sends the full-customized save event, version 2 sends the decoration save
            // event built below, and any other version sends neither.
            if (i3 == 1) {
                EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_full_customized_board_edit_page_save");
                createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                BoardSaveData saveData = this.saveAssem.getSaveData();
                createEvent.putValue(saveData != null ? saveData.showEntrance : null, "board_entrance");
                Board currentTemplate = BoardDataManager.getCurrentTemplate();
                createEvent.putValue(currentTemplate != null ? currentTemplate.templateId : null, "full_customized_template_id");
                createEvent.putValue(boardUpsertCombinationModel.board.id, "board_set_id");
                // useTemplate is logged here and reset to 0 only after both branches.
                createEvent.putValue(this.saveAssem.getUpsertViewModel().useTemplate, "is_use_template");
                createEvent.send();
            } else if (i3 == 2) {
                // Items of type 4 or 7 are collected as text items, and their ids go into
                // arrayList2.
                List arrayList = new ArrayList();
                for (Object next : boardUpsertCombinationModel.board.boardItemList) {
                    int i4 = ((BoardItem) next).boardItemType;
                    if (i4 == 4 || i4 == 7) {
                        arrayList.add(next);
                    }
                }
                List arrayList2 = new ArrayList(_01x5.LJIJJ(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(Long.valueOf(((BoardItem) it.next()).id));
                }
                // Items of type 5 feed the board-item count and the id list in arrayList4.
                Collection arrayList3 = new ArrayList();
                for (Object next2 : boardUpsertCombinationModel.board.boardItemList) {
                    if (((BoardItem) next2).boardItemType == 5) {
                        arrayList3.add(next2);
                    }
                }
                Iterator it2 = arrayList3.iterator();
                Collection arrayList4 = new ArrayList(_01x5.LJIJJ(arrayList3, 10));
                while (it2.hasNext()) {
                    arrayList4.add(Long.valueOf(((BoardItem) it2.next()).id));
                }
                // Finds the first item of type 6, which is used as the scenery item; candidate
                // stays null when the list has none.
                Iterator<BoardItem> it3 = boardUpsertCombinationModel.board.boardItemList.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it3.next();
                    if (candidate.boardItemType == 6) {
                        break;
                    }
                }
                BoardItem boardItem = candidate;
                EventLogBuilder createEvent2 = LiveEventFactory.createEvent("livesdk_decoration_editing_save_successfully");
                createEvent2.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                BoardSaveData saveData2 = this.saveAssem.getSaveData();
                createEvent2.putValue(saveData2 != null ? saveData2.showEntrance : null, "decoration_entrance");
                createEvent2.putValue(boardUpsertCombinationModel.board.id, "decoration_set_id");
                RecommendBoardInfo recommendBoardInfo = boardUpsertCombinationModel.board.recommendBoardInfo;
                if (recommendBoardInfo != null) {
                    i = recommendBoardInfo.recommendBoardId;
                } else {
                    // Without recommend info, both rec_template_id and board_source are logged as
                    // 0.
                    i = 0;
                }
                createEvent2.putValue(i, "rec_template_id");
                RecommendBoardInfo recommendBoardInfo2 = boardUpsertCombinationModel.board.recommendBoardInfo;
                if (recommendBoardInfo2 != null) {
                    num = recommendBoardInfo2.boardSource;
                } else {
                    num = 0;
                }
                createEvent2.putValue(num, "board_source");
                createEvent2.putValue(arrayList2.size(), "text_item_cnt");
                // _0zQT.LJJLIIIIJ joins the id list with a comma separator, and the result is
                // logged lazily along with a NonEmptyLongListCheckG over the same list;
                // text_item_cnt above is the plain list size.
                createEvent2.putLazyValue(_0zQT.LJJLIIIIJ(arrayList2, ",", null, null, new TextItemIdTransform(), 30), "text_item_id_sets", new NonEmptyLongListCheckG(arrayList2));
                createEvent2.putValue(arrayList4.size(), "board_item_cnt");
                createEvent2.putValue(SecondaryBoardState.titleType, "secondary_board_title_type");
                createEvent2.putLazyValue(_0zQT.LJJLIIIIJ(arrayList4, ",", null, null, new BoardItemIdTransform(), 30), "board_item_id_sets", new NonEmptyLongListCheckH(arrayList4));
                createEvent2.putValue(boardItem != null ? "1" : "0", "has_scenery");
                SceneryContent sceneryContent = boardItem != null ? boardItem.sceneryContent : null;
                Integer num2;
                if (sceneryContent != null) {
                    num2 = sceneryContent.sceneryType;
                } else {
                    num2 = null;
                }
                // sceneryType 1 maps to "top" and 3 to "full_screen"; any other type, a missing
                // type or no scenery item gives an empty string.
                if (num2 != null) {
                    if (num2.intValue() == 1) {
                        sceneryLayout = "top";
                    } else if (num2.intValue() == 3) {
                        sceneryLayout = "full_screen";
                    } else {
                        sceneryLayout = "";
                    }
                } else {
                    sceneryLayout = "";
                }
                createEvent2.putValue(sceneryLayout, "scenery_layout");
                SceneryContent sceneryContent2 = boardItem != null ? boardItem.sceneryContent : null;
                // scenery_source falls back to an empty string when there is no scenery item or
                // its source is null.
                createEvent2.putValue(sceneryContent2 != null && sceneryContent2.scenerySource != null ? sceneryContent2.scenerySource : "", "scenery_source");
                createEvent2.send();
            }
            this.saveAssem.getUpsertViewModel().useTemplate = 0;
            LiveUtilsKt.dismissDialog(this.saveAssem.getEffectSaveInfo());
            BoardSaveData saveData3 = this.saveAssem.getSaveData();
            if (saveData3 != null) {
                DataChannel dataChannel = saveData3.dataChannel;
                if (dataChannel != null) {
                    FragmentManager fragmentManager = (FragmentManager) dataChannel.cd0(FragmentManagerState2.class);
                    // The boards page dialog is reopened only when the data channel yields a
                    // FragmentManager and the mode is not 2; its entrance is the save data's
                    // showEntrance, or "live_take_page" when that is missing.
                    if (fragmentManager != null && boardUpsertCombinationModel.mode != 2) {
                        LiveBoardsPageDialogCompanion companion = LiveBoardsPageDialogFragment.Companion;
                        BoardSaveData saveData4 = this.saveAssem.getSaveData();
                        String entrance;
                        if (saveData4 == null || (entrance = saveData4.showEntrance) == null) {
                            entrance = "live_take_page";
                        }
                        BoardSaveData saveData5 = this.saveAssem.getSaveData();
                        LiveBoardsPageDialogCompanion.newInstance$default(companion, entrance, null, saveData5 != null ? saveData5.dataChannel : null, null, boardUpsertCombinationModel, 8).show(fragmentManager, "LiveBoardsPageDialogFragment");
                    }
                }
            }
            // z2 marks mode 2; it later counts as a reason to post the SMB event and skips the
            // final loadBoard call.
            boolean z2 = boardUpsertCombinationModel.mode == 2;
            // Reset the shared board edit state
            BoardDataManager.editingBoard = null;
            BoardDataManager.originalBoard = null;
            BoardDataManager.templateBoard = null;
            BoardDataManager.recommendBoard = null;
            BoardDataManager.editingItem = null;
            BoardDataManager.sceneryItem = null;
            BoardDataManager.secondBoard = null;
            BoardDataManager.editMode = 0;
            ((ArrayList) BoardDataManager.editedItems).clear();
            PreviewWidgetVisibilityManager.disableChannel(_0zLX.LIZ(PreviewBulletinEditVisibilityChannel.class));
            BoardEditor boardEditor = this.saveAssem.boardsDisplayStateManager;
            Long selectedItemId = boardEditor != null ? boardEditor.getSelectedItemId() : null;
            // A missing selection becomes id 0, which z3 treats as nothing selected; z is true
            // when the selected id equals the saved board's id.
            long longValue = selectedItemId != null ? selectedItemId.longValue() : 0;
            boolean z3 = longValue == 0;
            if (longValue == boardUpsertCombinationModel.board.id) {
                z = true;
            }
            Board board2 = boardUpsertCombinationModel.board;
            // board2 keeps the saved board only if its status is 2 and at least one of z3, z or z2
            // holds. Example: status 2 with selected id 42 and saved id 42 keeps it, while status
            // 2 with selected id 42, saved id 7 and mode 1 sets it to null.
            if (board2.status != 2 || (!z3 && !z && !z2)) {
                board2 = null;
            }
            if (board2 != null) {
                BoardSaveData saveData6 = this.saveAssem.getSaveData();
                if (saveData6 != null) {
                    DataChannel smbChannel = saveData6.dataChannel;
                    if (smbChannel != null) {
                        HashMap hashMap = new HashMap();
                        // The SMB map marks board_add as the previous page. board_type is
                        // fully_customized for version 1 and semi_customized otherwise,
                        // board_source falls back to "0", and each strategy, prompt and industry
                        // field falls back to an empty string when its source is missing.
                        hashMap.put("smb_previous_page", "board_add");
                        hashMap.put("board_set_id", String.valueOf(board2.id));
                        RecommendBoardInfo recommendBoardInfo3 = board2.recommendBoardInfo;
                        SourcePB sourcePb = recommendBoardInfo3 != null ? recommendBoardInfo3.sourcePb : null;
                        hashMap.put("board_source", recommendBoardInfo3 != null ? Integer.valueOf(recommendBoardInfo3.boardSource).toString() : "0");
                        hashMap.put("board_type", board2.version == 1 ? "fully_customized" : "semi_customized");
                        hashMap.put("strategy_board_value", sourcePb != null ? Long.valueOf(sourcePb.strategyBoardValue).toString() : "");
                        hashMap.put("strategy_live_type", sourcePb != null ? Long.valueOf(sourcePb.strategyLiveType).toString() : "");
                        hashMap.put("strategy_board_content", sourcePb != null ? Long.valueOf(sourcePb.strategyBoardContentType).toString() : "");
                        hashMap.put("strategy_industry_code", sourcePb != null ? Long.valueOf(sourcePb.industryId).toString() : "");
                        hashMap.put("prompt_version", sourcePb != null && sourcePb.promptVersion != null ? sourcePb.promptVersion : "");
                        hashMap.put("industry_name", sourcePb != null && sourcePb.industryName != null ? sourcePb.industryName : "");
                        // The map is handed to SS0 under BoardSmbEvent, and only when both the
                        // save data and its channel exist.
                        smbChannel.SS0(BoardSmbEvent.class, hashMap);
                    }
                }
            }
            BoardEditor boardEditor2 = this.saveAssem.boardsDisplayStateManager;
            BoardRenderState value = null;
            if (boardEditor2 != null) {
                ObservableState boardLiveData = boardEditor2.getBoardLiveData();
                if (boardLiveData != null) {
                    value = (BoardRenderState) boardLiveData.getValue();
                }
            }
            if (value instanceof BoardHolder) {
                BoardHolder boardHold = (BoardHolder) value;
                // When the displayed render state is a BoardHolder for the same non-zero id, its
                // board takes the saved board's status; an id of 0 never matches.
                if (boardHold.getBoard().id != 0 && boardHold.getBoard().id == boardUpsertCombinationModel.board.id) {
                    boardHold.getBoard().status = boardUpsertCombinationModel.board.status;
                }
            }
            // Outside mode 2, loadBoard always runs and receives board2, which is null whenever
            // the filter above dropped the board.
            if (!z2) {
                BoardEditor boardEditor3 = this.saveAssem.boardsDisplayStateManager;
                if (boardEditor3 != null) {
                    boardEditor3.loadBoard(board2);
                }
            }
            // Runs after all the resets and the reload, still inside the visibility check.
            BoardPerformanceTracker.reportEditPerf();
        }
        return Unit.LIZ;
    }
}
