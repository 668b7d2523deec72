/*
 * Holds the resumption state for a suspending fetch of the more-panel setting data: the
 * repository, the last result and a label. When resumed, it records the value, marks the label,
 * and calls the repository's fetch again with itself as the continuation. Trace begin and end
 * markers wrap that call.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.bytedance.android.livesdk.broadcast.interaction.function.BroadcastMorePanelDataSource", f = "BroadcastMorePanelDataSource.kt", l = 12, m = "getMorePanelSettingData$livebroadcast_impl_release")
public final class GetMorePanelSettingDataContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final BroadcastSettingRepository repository;

    public GetMorePanelSettingDataContinuation(BroadcastSettingRepository broadcastSettingRepository, _03KS<? super GetMorePanelSettingDataContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = broadcastSettingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BroadcastMorePanelDataSource@e180.getMorePanelSettingData$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object morePanelSettingData$livebroadcast_impl_release = this.repository.fetchMorePanelSettingData(this);
        TraceLogger.end("BroadcastMorePanelDataSource@e180.getMorePanelSettingData$1");
        return morePanelSettingData$livebroadcast_impl_release;
    }
}
