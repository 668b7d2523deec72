/*
 * Continuation object for SocialGameService's suspend checkIfUserEnableEasterEggForShare. Its
 * fields hold saved values, the incoming result and the step label between suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialgame.impl.service.SocialGameService;

public final class EasterEggShareContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SocialGameService service;

    public EasterEggShareContinuation(SocialGameService socialGameService, CoroutineContinuation<? super EasterEggShareContinuation> continuation) {
        super(continuation);
        this.service = socialGameService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialGameService@3009.checkIfUserEnableEasterEggForShare$1");
        // Stores the value this continuation is resumed with so the service call can read it.
        this.result = obj;
        // Sets the top bit of label, then re-enters the service call with 0, null, null and this
        // continuation. Whatever the call returns is passed back unchanged.
        this.label |= 0x80000000;
        Object checkIfUserEnableEasterEggForShare = this.service.checkIfUserEnableEasterEggForShare(0, null, null, this);
        TraceLogger.end("SocialGameService@3009.checkIfUserEnableEasterEggForShare$1");
        return checkIfUserEnableEasterEggForShare;
    }
}
