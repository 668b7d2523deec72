/*
 * Decodes a failed request's model into an error once and hands that same error to onGroupResult
 * on each non-null entry of the RTC client's pending list. It then returns the error; a missing
 * client or list skips only the notifications.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyCoHostListenersWithResult extends LambdaBase implements Function1 {
    public final RustLinkerBiz session;

    @Override
    public final Object invoke(Object obj) {
        ApiServerException decodeError = LinkMicDecoder.decodeError((LinkMicReqFailedModel) obj, "");
        RtcClient rtcClient = this.session.rtcClient;
        if (rtcClient != null) {
            List list = rtcClient.getPendingUsers();
            if (list != null) {
                for (GroupEventListener listener : (List<GroupEventListener>) list) {
                    if (listener != null) {
                        listener.onGroupResult(decodeError);
                    }
                }
            }
        }
        return decodeError;
    }

    public NotifyCoHostListenersWithResult(RustLinkerBiz session) {
        super(1);
        this.session = session;
    }
}
