/*
 * Runs the title-done save for a CustomizedBoardTitleDoneState. When the done button is enabled,
 * it records upsert timing, shows loading and sends an upsert request built from the hierarchy's
 * current board item. The response goes to BoardItemSaveConsumer2 and errors go to
 * BoardItemSaveConsumer, both bound to the same view model. When the button is disabled, it only
 * sets a toast state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.UpsertBoardItemReq;

public final class CustomizedBoardTitleSaveAction
extends LambdaBase
implements Function1 {
    public final CustomizedBoardTitleDoneViewModel viewModel;

    @Override
    public final Object invoke(Object object) {
        if (((CustomizedBoardTitleDoneState)object).enableDone) {
            // Timing is optional. With no currentTiming, both the start timestamp and the upsert
            // counter are skipped.
            BoardEditMetrics metrics = BoardPerformanceTracker.currentTiming;
            if (metrics != null) {
                metrics.boardEditItemUpsertStartedTs = System.currentTimeMillis();
            }
            BoardEditMetrics metrics1 = BoardPerformanceTracker.currentTiming;
            if (metrics1 != null) {
                metrics1.boardItemUpsertCount++;
            }
            CustomizedBoardTitleDoneViewModel model = this.viewModel;
            // currentBoardItem must be non-null here because its fields are read without a check.
            BoardItem boardItem = model.getHierarchyData().currentBoardItem;
            model.setState(new SetLoadingStateMapper(true));
            ServiceLocator12.getInstance();
            LiveBoardApi liveBoardApi = (LiveBoardApi)ServiceLocator12.getService(LiveBoardApi.class);
            UpsertBoardItemReq upsertBoardItemReq = new UpsertBoardItemReq();
            // The request carries a fresh BoardItem with only these fields copied. Its type comes
            // from the hierarchy's boardType, and draggable is always set to true.
            BoardItem boardItem2 = new BoardItem();
            boardItem2.id = boardItem.id;
            boardItem2.boardItemType = model.getHierarchyData().boardType;
            boardItem2.fullyCustomizedContent = boardItem.fullyCustomizedContent;
            boardItem2.style = boardItem.style;
            boardItem2.richTextContent = boardItem.richTextContent;
            boardItem2.draggable = true;
            upsertBoardItemReq.boardItem = boardItem2;
            // The original item, not the request copy, goes to the success handler, which writes
            // the returned id into it.
            liveBoardApi.upsertBoardItem(upsertBoardItemReq).compose(new IoMainSchedulerTransformer<>()).subscribe(new BoardItemSaveConsumer2<>(model, boardItem), new BoardItemSaveConsumer<>(model));
        } else {
            AssemViewModel model = this.viewModel;
            model.setState(new EmptyTemplateToastMapper());
        }
        return Unit.INSTANCE;
    }

    public CustomizedBoardTitleSaveAction(CustomizedBoardTitleDoneViewModel customizedBoardTitleDoneViewModel) {
        super(1);
        this.viewModel = customizedBoardTitleDoneViewModel;
    }
}
