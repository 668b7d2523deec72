/*
 * Coroutine lambda that fills the shared records list and updates the view model. When totals are
 * shown, it appends a title, the diamond total and a second title. It then appends one row per
 * gift record while rebuilding the model's two id sets and tracking timestamps. Its only result is
 * these side effects; it returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel;
import com.bytedance.android.livesdk.gift.model.GiftReceiveRecordsResponse;
import com.bytedance.android.livesdk.gift.model.GiftRecord;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel$refresh$1$3", f = "GiftAnchorPanelRecordPageCenterAssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshRecordsContinuation extends SuspendLambda implements Function2 {
    public final GiftReceiveRecordsResponse.Data data;
    public final LinkedList<RecordItem> records;
    public final GiftAnchorPanelRecordPageCenterAssemViewModel viewModel;

    public RefreshRecordsContinuation(GiftReceiveRecordsResponse.Data data, LinkedList<RecordItem> records, GiftAnchorPanelRecordPageCenterAssemViewModel viewModel, Continuation<? super RefreshRecordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.data = data;
        this.records = records;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshRecordsContinuation(this.data, this.records, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh$1$3");
        Unit unit = Unit.INSTANCE;
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The header rows are added before any record rows so that they come first in the list.
        if (this.data.showTotalDiamonds) {
            this.records.add(new RecordTitleItem(true, DisplayUtils.getStringResource((int) com.ss.android.ugc.tiktok.lite.R.string.xi8)));
            this.records.add(new RecordDiamondsItem(this.data.totalDiamonds));
            this.records.add(new RecordTitleItem(false, DisplayUtils.getStringResource((int) com.ss.android.ugc.tiktok.lite.R.string.xi4)));
        }
        // When there are no gift records, both id sets and minDiamonds are left untouched.
        if (!this.data.giftRecords.isEmpty()) {
            this.viewModel.blockedUserIds.clear();
            this.viewModel.blockedGroupIds.clear();
            for (GiftRecord giftRecord : this.data.giftRecords) {
                // minGroupId ends up holding the largest createdOnTimestamp seen, and a record
                // without a message counts as 0. For example, a starting value of 100 with records
                // at 150 and 120 leaves 150.
                if ((giftRecord.message != null ? giftRecord.message.createdOnTimestamp : 0) > this.viewModel.minGroupId) {
                    this.viewModel.minGroupId = giftRecord.message != null ? giftRecord.message.createdOnTimestamp : 0;
                }
                if (giftRecord.message != null) {
                    // blockedGroupIds receives each message's msgId.
                    this.viewModel.blockedGroupIds.add(BoxingUtils.boxLong(giftRecord.message.msgId));
                }
                // blockedUserIds receives each message's groupId, but only when it is positive, so
                // a groupId of 0 is skipped.
                if (giftRecord.message != null && giftRecord.message.groupId > 0) {
                    this.viewModel.blockedUserIds.add(BoxingUtils.boxLong(giftRecord.message.groupId));
                }
                // Each record is converted with the response's showTotalDiamonds flag and appended
                // after the header rows.
                this.records.add(this.viewModel.toRecordViewData(giftRecord, this.data.showTotalDiamonds));
            }
            // minDiamonds is set to the response's refTimestamp once the loop finishes, and only
            // when records were present.
            this.viewModel.minDiamonds = this.data.refTimestamp;
        }
        TraceLogger.end("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh$1$3");
        return unit;
    }
}
