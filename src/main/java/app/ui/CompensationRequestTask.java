/*
 * Sends one compensation request for a fans club join or reactivation and wires its two outcomes
 * to CompensationSuccessConsumer and CompensationErrorConsumer. run is the entry point and calls
 * sendRequest. sendRequest logs a send event, builds a FansTaskOperateRequest from the stored ids,
 * and subscribes both consumers with a shared start time.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.api.FansClubCompensationApi;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.api.fans.FansTaskOperateRequest;

public final class CompensationRequestTask implements Runnable {

    public final DataChannel dataChannel;
    public final int operateType;
    public final long roomId;
    public final long anchorId;

    public CompensationRequestTask(int operateType, long roomId, long anchorId, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.operateType = operateType;
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public final void sendRequest() {
        DataChannel dataChannel = this.dataChannel;
        int i = this.operateType;
        long j = this.roomId;
        long j2 = this.anchorId;
        // Without a data channel nothing is logged or sent, since the success consumer reads the
        // current room from that channel.
        if (dataChannel != null) {
            // This is read before the event and the request, so both consumers measure latency
            // from the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_fans_club_compensation_send_request");
            event.putValue(j, "room_id");
            // Any operateType other than 101 is logged as reactivecompensation.
            event.putValue(i == 101 ? "joincompensation" : "reactivecompensation", "operation_type");
            event.reportEvent();
            FansTaskOperateRequest fansTaskOperateRequest = new FansTaskOperateRequest();
            fansTaskOperateRequest.anchorId = j2;
            fansTaskOperateRequest.operateType = i;
            fansTaskOperateRequest.roomId = j;
            ((FansClubCompensationApi) ServiceLocator12.createApi(FansClubCompensationApi.class)).fansTaskOperate(fansTaskOperateRequest)
                    .compose(new IoMainSchedulerTransformer<>())
                    .subscribe(new CompensationSuccessConsumer<>(i, currentTimeMillis, j, dataChannel), new CompensationErrorConsumer<>(currentTimeMillis, j, i));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FansClubCompensationManager@fd4.compensationFansClub$1");
        try {
            sendRequest();
        } catch (Throwable th) {
            // Throwables that the filter marks as ignorable are swallowed; all others propagate to
            // whoever called run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FansClubCompensationManager@fd4.compensationFansClub$1");
    }
}
