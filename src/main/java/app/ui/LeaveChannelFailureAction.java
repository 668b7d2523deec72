/*
 * Deferred failure report for a leave-channel request whose channel id is invalid. When run, it
 * fails the callback with CHANNEL_ID_INVALID and a matching Throwable.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveChannelFailureAction extends LambdaBase implements Function0 {
    public final ResultCallback74<LeaveChannelResult> callback;

    @Override
    public final Object invoke() {
        ResultCallback74<LeaveChannelResult> callback = this.callback;
        // The callback is optional; when it is null, running the action only returns Unit.
        if (callback != null) {
            callback.onFailure(LinkCoreError.Companion.getCHANNEL_ID_INVALID(), new Throwable("The channel id is invalid."));
        }
        return Unit.INSTANCE;
    }

    public LeaveChannelFailureAction(LeaveChannelCallback callback) {
        super(0);
        this.callback = callback;
    }
}
