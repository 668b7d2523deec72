/*
 * Handles a failed cancel-invite request. Each non-null entry of the RTC client's pending list is
 * told through onCancelInviteResult, with the cancel data fixed at construction, and the method
 * returns the failure decoded as an error.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyCoHostListenersWithParam extends LambdaBase implements Function1 {
    public final RustLinkerBiz session;
    public final CancelInviteJoinGroupData cancelData;

    public NotifyCoHostListenersWithParam(RustLinkerBiz session, CancelInviteJoinGroupData cancelData) {
        super(1);
        this.session = session;
        this.cancelData = cancelData;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkMicReqFailedModel linkMicReqFailedModel = (LinkMicReqFailedModel) obj;
        RtcClient rtcClient = session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                CancelInviteJoinGroupData cancelInviteJoinGroupData = this.cancelData;
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        // decodeError is called again for each listener and once more for the
                        // return value. With three listeners it runs four times on the same
                        // failure model, each time with an empty string.
                        listener.onCancelInviteResult(cancelInviteJoinGroupData, LinkMicDecoder.decodeError(linkMicReqFailedModel, ""));
                    }
                }
            }
        }
        return LinkMicDecoder.decodeError(linkMicReqFailedModel, "");
    }
}
