/*
 * Handles a failed group application. It decodes the failure into an error and reports it, with
 * the apply data, through onTimedResult to each non-null pending entry of the RTC client. It then
 * returns a violation exception or null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyViolationListeners extends LambdaBase implements Function1 {
    public final RustLinkerBiz session;
    public final ApplyGroupData applyData;

    public NotifyViolationListeners(RustLinkerBiz session, ApplyGroupData applyData) {
        super(1);
        this.session = session;
        this.applyData = applyData;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkMicReqFailedModel linkMicReqFailedModel = (LinkMicReqFailedModel) obj;
        // The decoded error reaches only the listeners and is not part of the return value.
        ApiServerException decodeError = LinkMicDecoder.decodeError(linkMicReqFailedModel, "");
        RtcClient rtcClient = this.session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                ApplyGroupData applyGroupData = this.applyData;
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        listener.onTimedResult(applyGroupData, decodeError);
                    }
                }
            }
        }
        // A failed request may carry a perception message describing a violation.
        byte[] errorData = linkMicReqFailedModel.errorData;
        // A violation exception is returned only when errorData is present and decodes to a
        // non-null message; otherwise the result is null.
        if (errorData != null) {
            PerceptionMessage message = (PerceptionMessage) LinkMicDecoder.decodeBytes(errorData, PerceptionMessage.class);
            if (message != null) {
                return new MultiCoHostViolationException(message);
            }
        }
        return null;
    }
}
