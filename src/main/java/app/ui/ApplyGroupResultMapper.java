/*
 * Turns a successful group-application response into an ApplyGroupResult. It first tells each
 * non-null entry of the RTC client's pending list about the application, along with the group
 * channel id from the response's extra info. It then decodes the payload as a
 * BizJoinGroupResponse, logs it and wraps it with the string argument. The session supplies the
 * RTC client, logger and tag, and the apply data is fixed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupResult;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.List;

import kotlin.jvm.functions.Function2;

import webcast.data.cohost_biz.BizJoinGroupResponse;

public final class ApplyGroupResultMapper extends LambdaBase implements Function2 {
    public final RustLinkerBiz session;
    public final ApplyGroupData applyData;

    public ApplyGroupResultMapper(RustLinkerBiz session, ApplyGroupData applyData) {
        // The base receives 2, the number of arguments invoke takes.
        super(2);
        this.session = session;
        this.applyData = applyData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;

        // With no RTC client or no pending list only the notifications are skipped; decoding,
        // logging and the result still happen.
        RtcClient rtcClient = session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                ApplyGroupData applyGroupData = this.applyData;
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        // The id is looked up again for each listener. A missing
                        // "group_channel_id" key gives 0, and so does any exception from parsing.
                        // With an empty list the extra info is never read.
                        String channelId = linkMicRespModel.extraInfo.get("group_channel_id");
                        long groupChannelId;
                        if (channelId != null) {
                            try {
                                groupChannelId = CastLongProtector.parseLong(channelId);
                            } catch (Exception e) {
                                groupChannelId = 0L;
                            }
                        } else {
                            groupChannelId = 0L;
                        }
                        listener.onApplyGroupResult(applyGroupData, str, groupChannelId);
                    }
                }
            }
        }

        BizJoinGroupResponse bizJoinGroupResponse = (BizJoinGroupResponse) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, BizJoinGroupResponse.class);
        ALogger safeCtx = session.logger;
        LinkMicALogger.logInfo(safeCtx, session.tagName,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("call on ApplyGroupResult : ").append(bizJoinGroupResponse)),
                null, null);

        return new ApplyGroupResult(bizJoinGroupResponse, str);
    }
}
