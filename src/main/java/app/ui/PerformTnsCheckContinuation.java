/*
 * Resume frame for the service's performTnsCheck call. Each resumption stores the value it was
 * resumed with, sets the sign bit of label, and re-enters performTnsCheck with two null arguments
 * and itself. Whatever performTnsCheck returns is returned directly, so a further suspension
 * marker propagates up to the coroutine machinery.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl;

// ── Continuation of SocialAvatarCreationServiceImpl.performTnsCheck ─────────
@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl", f = "SocialAvatarCreationServiceImpl.kt", l = {382}, m = "performTnsCheck")
public final class PerformTnsCheckContinuation extends SuspendContinuationImpl {

    // Service whose suspended call is resumed.
    public final SocialAvatarCreationServiceImpl service;

    // Result passed in on resumption.
    public Object result;

    public int label;

    public PerformTnsCheckContinuation(SocialAvatarCreationServiceImpl socialAvatarCreationServiceImpl, Continuation<? super PerformTnsCheckContinuation> continuation) {
        super(continuation);
        this.service = socialAvatarCreationServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SocialAvatarCreationServiceImpl@40e4.performTnsCheck$1");
        this.result = $result;
        // The sign bit lets performTnsCheck tell a resumption through this frame apart from a
        // first call, which is why the null arguments are acceptable here.
        this.label |= Integer.MIN_VALUE;
        Object c = this.service.performTnsCheck(null, null, this);
        TraceLogger.end("SocialAvatarCreationServiceImpl@40e4.performTnsCheck$1");
        return c;
    }
}
