/*
 * Holds the saved state for resuming the onShow suspend call on ServerNoticeBannerHandler: on
 * resume it stores the incoming result, flags the label and re-enters outer.bind with null and
 * itself, between paired trace markers.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation subclass for onShow
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.b2c.notice.B2CDisclaimerPopupHandler",
    f = "B2CDisclaimerPopupHandler.kt",
    l = {50},
    m = "onShow"
)
public final class B2CDisclaimerOnShowContinuation extends SuspendContinuationImpl {
    public ChatNoticeTaskWrapper owner;
    public Object result;
    public int label;
    public final ServerNoticeBannerHandler outer;

    public B2CDisclaimerOnShowContinuation(ServerNoticeBannerHandler handler, Continuation<? super B2CDisclaimerOnShowContinuation> cont) {
        super(cont);
        this.outer = handler;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("B2CDisclaimerPopupHandler@6399.onShow$1");
        this.result = input;
        // Follows the Kotlin suspend convention, where the sign bit of label marks the call as a
        // resumption for the callee's state machine.
        this.label |= Integer.MIN_VALUE;
        Object ret = this.outer.bind(null, this);
        TraceLogger.end("B2CDisclaimerPopupHandler@6399.onShow$1");
        return ret;
    }
}
