/*
 * Turns a leave-group response into a LeaveGroupResult. Each non-null entry of the RTC client's
 * pending list gets onPermitGroupEvent with the leave data and the string argument. The payload is
 * then decoded as a BizLeaveJoinGroupResponse, logged under the session tag and wrapped with the
 * string.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupResult;

import java.util.List;

import kotlin.jvm.functions.Function2;

import webcast.data.cohost_biz.BizLeaveJoinGroupResponse;

public final class LeaveGroupResultMapper extends LambdaBase implements Function2 {
    public final RustLinkerBiz session;
    public final LeaveGroupData leaveData;

    public LeaveGroupResultMapper(RustLinkerBiz session, LeaveGroupData leaveData) {
        super(2);
        this.session = session;
        this.leaveData = leaveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;

        // Unlike the apply and invite mappers, this one reads no group channel id. A missing
        // client or list skips only the notifications, not the decoding or the result.
        RtcClient rtcClient = session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                LeaveGroupData leaveGroupData = this.leaveData;
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        listener.onPermitGroupEvent(leaveGroupData, str);
                    }
                }
            }
        }

        BizLeaveJoinGroupResponse bizLeaveJoinGroupResponse = (BizLeaveJoinGroupResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, BizLeaveJoinGroupResponse.class);
        LinkMicALogger.logInfo(this.session.logger, this.session.tagName,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("call on leaveGroup resp: ").append(bizLeaveJoinGroupResponse)),
                null, null);

        return new LeaveGroupResult(bizLeaveJoinGroupResponse, str);
    }
}
