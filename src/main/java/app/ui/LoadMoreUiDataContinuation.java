/*
 * Coroutine lambda that turns a response's gift records into view items. create copies the
 * captured data and model into a fresh instance, and invoke runs that instance at once with Unit.
 * The body has no suspension point, so one invokeSuspend call returns the finished list.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel;
import com.bytedance.android.livesdk.gift.model.GiftReceiveRecordsResponse;
import com.bytedance.android.livesdk.gift.model.GiftRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel$loadMore$1$uiData$1", f = "GiftAnchorPanelRecordPageCenterAssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreUiDataContinuation extends SuspendLambda implements Function2 {
    public final GiftReceiveRecordsResponse.Data data;
    public final GiftAnchorPanelRecordPageCenterAssemViewModel model;

    public LoadMoreUiDataContinuation(GiftReceiveRecordsResponse.Data data, GiftAnchorPanelRecordPageCenterAssemViewModel model, Continuation<? super LoadMoreUiDataContinuation> continuation) {
        // The arity of 2 matches the two-argument Function2 shape that invoke implements.
        super(2, (Continuation) continuation);
        this.data = data;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMoreUiDataContinuation(this.data, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.loadMore$1$uiData$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        GiftReceiveRecordsResponse.Data localData = this.data;
        List<GiftRecord> giftRecords = localData.giftRecords;
        GiftAnchorPanelRecordPageCenterAssemViewModel localModel = this.model;
        // The list is pre-sized from giftRecords, with 10 passed as the fallback capacity.
        List items = new ArrayList(CollectionUtils.collectionSizeOrDefault(giftRecords, 10));
        for (GiftRecord record : giftRecords) {
            // Every record is converted with the same showTotalDiamonds flag from the response,
            // and the items keep the order of giftRecords.
            items.add(localModel.toRecordViewData(record, localData.showTotalDiamonds));
        }
        TraceLogger.end("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.loadMore$1$uiData$1");
        // The list is returned as the lambda's result, so an empty giftRecords yields an empty
        // list.
        return items;
    }
}
