/*
 * Handles a successful compensation response. It checks whether the updated fans level applies to
 * the room the user is in now and reports the outcome. On success it also pushes the new level
 * into the fans club service and fires the join or reactivation event. The room is read from the
 * data channel when the reply arrives, so a user who left the gift room in the meantime gets a
 * fail report and no update.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.api.fans.FansTaskOperateResponse;
import webcast.data.FansLevelInfo;

public final class CompensationSuccessConsumer<T> implements Consumer2 {

    public final DataChannel dataChannel;
    public final long startTime;
    public final long giftRoomId;
    public final int operateType;

    public CompensationSuccessConsumer(int operateType, long startTime, long giftRoomId, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.startTime = startTime;
        this.giftRoomId = giftRoomId;
        this.operateType = operateType;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FansClubCompensationManager@fd4.realCompensationFansClub$dispose$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        Room room = (Room) this.dataChannel.get(RoomChannel.class);
        // With no room on the channel the id is 0, which matches only a giftRoomId of 0.
        long id = room != null ? room.getId() : 0;
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String str;
        // A null response and a missing logId both give an empty log id.
        if (baseResponse == null || (str = baseResponse.logId) == null) {
            str = "";
        }
        FansTaskOperateResponse.Data data = baseResponse != null ? (FansTaskOperateResponse.Data) baseResponse.data : null;
        FansTaskOperateResponse.Common common = data != null ? data.common : null;
        FansLevelInfo fansLevelInfo = common != null ? common.updatedFansLevel : null;
        long level = fansLevelInfo != null ? fansLevelInfo.level : 0L;
        // The result is a fail if the user changed rooms, the response has no level, the level is
        // 0 or less, or the membership is sleeping; e.g. level 3 with isSleeping true still fails.
        if (this.giftRoomId != id || fansLevelInfo == null || fansLevelInfo.level <= 0L || fansLevelInfo.isSleeping) {
            // The fail message records both room ids, the level (-1 when absent) and joinStatus,
            // e.g. giftRoomId : 5, currentRoomId : 7, level: 3, status: 1.
            FansClubEventReporter.reportCompensationResponse(this.operateType,
                    StringBuilderCache.release(StringBuilderCache.obtain().append("giftRoomId : ").append(this.giftRoomId)
                            .append(", currentRoomId : ").append(id)
                            .append(", level: ").append(fansLevelInfo != null ? fansLevelInfo.level : -1L)
                            .append(", status: ").append(fansLevelInfo != null ? Integer.valueOf(fansLevelInfo.joinStatus) : null)),
                    "fail", str, this.giftRoomId, -1, currentTimeMillis);
        } else {
            FansClubState fansClubState = (FansClubState) this.dataChannel.get(FansClubChannel.class);
            // The local fan count is raised by one for the new member; a missing state starts from
            // 0, which gives 1.
            long j2 = fansClubState != null ? fansClubState.fansCount : 0;
            FansClubEventReporter.reportCompensationResponse(this.operateType, "", "success", str, this.giftRoomId, 0, currentTimeMillis);
            IFansClubService fansClubService = ServiceLocator26.getService(IFansClubService.class);
            fansClubService.updateFansClubInfo(fansLevelInfo, j2 + 1, this.giftRoomId, 7934L, str);
            // 101: join compensation, 102: reactivate compensation
            if (this.operateType == 101 && level > 0) {
                FansClubEventReporter.reportJoinSuccess("compensation_request", this.dataChannel, currentTimeMillis, 0, 0L, 0, "compensation_request", false, "fans");
            }
            if (this.operateType == 102 && level > 0) {
                FansClubEventReporter.reportClientActiveSleeping(level, "compensation_request");
            }
        }
        TraceLogger.end("FansClubCompensationManager@fd4.realCompensationFansClub$dispose$1");
    }
}
