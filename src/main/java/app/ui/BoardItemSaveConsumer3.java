/*
 * Handles the server reply when saving the item being edited. Both outcomes end the performance
 * tracker's edit segment and close the edit dialog; a reply without data also finishes the
 * "upsert_item" edit and shows an error toast, while a reply with data reports slot templates,
 * writes the new id onto the shared editing item and tells the dismiss callback the save
 * succeeded.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.BoardItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.UpsertBoardItemResponse;

public final class BoardItemSaveConsumer3<T> implements Consumer2 {
    public final FileAttachment1 myRef;

    public BoardItemSaveConsumer3(FileAttachment1 fileAttachment1) {
        this.myRef = fileAttachment1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BoardItemEditView@66cd.saveCurrentBoardItem$1$1$1$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        UpsertBoardItemResponse.ResponseData responseData = (UpsertBoardItemResponse.ResponseData) baseResponse.data;
        // Failure order: end the segment, finish the edit, close the dialog, then show the toast.
        if (responseData == null) {
            BoardPerformanceTracker.endEditSegment();
            BoardPerformanceTracker.finishEdit("upsert_item");
            LiveUtilsKt.dismissDialog(myRef.editDialog);
            myRef.showGeneralErrorToast();
        } else {
            BoardPerformanceTracker.endEditSegment();
            LiveUtilsKt.dismissDialog(myRef.editDialog);
            List templateIds = BoardDataManager.getTemplateIds();
            UpsertBoardItemResponse.ResponseData latestData = (UpsertBoardItemResponse.ResponseData) baseResponse.data;
            // latestData re-reads the same data field, which is non-null on this branch, so the
            // returned board item id is reported.
            BoardEventReporter.reportBoardSlotTemplates(myRef.elementAction, myRef.targetChannel, templateIds, latestData != null ? Long.valueOf(latestData.boardItemId) : null);
            BoardItem boardItem = BoardDataManager.editingItem;
            // With no shared editing item the returned id is not stored anywhere.
            if (boardItem != null) {
                boardItem.id = responseData.boardItemId;
            }
            Function1 function1 = myRef.dismissCallback;
            if (function1 != null) {
                // true marks a successful save; the failure branch never calls this callback.
                function1.invoke(true);
            }
        }
        TraceLogger.end("BoardItemEditView@66cd.saveCurrentBoardItem$1$1$1$2");
    }
}
