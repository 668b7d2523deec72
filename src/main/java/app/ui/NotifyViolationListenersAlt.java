/*
 * Handles a failed group invite. Each non-null pending entry of the RTC client gets onCancelFailed
 * with the invite data and an error decoded from the failure. The method returns a violation
 * exception when the error bytes decode, or null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyViolationListenersAlt extends LambdaBase implements Function1 {
    public final RustLinkerBiz session;
    public final InviteGroupData inviteData;

    public NotifyViolationListenersAlt(RustLinkerBiz session, InviteGroupData inviteData) {
        super(1);
        this.session = session;
        this.inviteData = inviteData;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkMicReqFailedModel linkMicReqFailedModel = (LinkMicReqFailedModel) obj;
        RtcClient rtcClient = this.session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                InviteGroupData inviteGroupData = this.inviteData;
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        // decodeError runs once for each listener, so each one gets the result of
                        // its own call, and no decoded error is returned.
                        listener.onCancelFailed(inviteGroupData, LinkMicDecoder.decodeError(linkMicReqFailedModel, ""));
                    }
                }
            }
        }
        // A failed request may carry a perception message describing a violation.
        byte[] errorData = linkMicReqFailedModel.errorData;
        // Missing errorData and a null decode both end in a null return.
        if (errorData != null) {
            PerceptionMessage message = (PerceptionMessage) LinkMicDecoder.decodeBytes(errorData, PerceptionMessage.class);
            if (message != null) {
                return new MultiCoHostViolationException(message);
            }
        }
        return null;
    }
}
