/*
 * Handles the server reply to an item upsert made while updating another description item. A reply
 * with no data closes the edit dialog held by the FileAttachment1 reference and shows a general
 * error toast; otherwise the returned id is copied onto the item and the update callback runs.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.api.anchor.UpsertBoardItemResponse;

public final class BoardItemDescriptionUpdateConsumer<T> implements Consumer2 {
    public final FileAttachment1 myRef;
    public final BoardItem myItem;
    public final Function0<Unit> myUpdate;

    public BoardItemDescriptionUpdateConsumer(FileAttachment1 fileAttachment1, BoardItem boardItem, DescriptionUpdateCallback callback) {
        myRef = fileAttachment1;
        myItem = boardItem;
        myUpdate = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Trace begin and end bracket the whole handler, both branches included.
        TraceLogger.begin("BoardItemEditView@66cd.updateTheOtherDescriptionBoardItem$3");
        UpsertBoardItemResponse.ResponseData responseData = (UpsertBoardItemResponse.ResponseData) ((BaseResponse) obj).data;
        if (responseData == null) {
            LiveUtilsKt.dismissDialog(myRef.editDialog);
            myRef.showGeneralErrorToast();
        } else {
            // The id is stored before the callback runs, so anything it reads from the item
            // already has the server id.
            myItem.id = responseData.boardItemId;
            myUpdate.invoke();
        }
        TraceLogger.end("BoardItemEditView@66cd.updateTheOtherDescriptionBoardItem$3");
    }
}
