/*
 * Resumption frame for the suspending getInviteTemplateByPeerUid. It stores the value it is
 * resumed with in result, then re-enters that method, passing itself as the continuation. label
 * holds the method's progress between resumptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl", f = "IMServiceImpl.kt", l = 316, m = "getInviteTemplateByPeerUid")
public final class InviteTemplateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final IMServiceImpl service;

    public InviteTemplateContinuation(IMServiceImpl iMServiceImpl, Continuation<? super InviteTemplateContinuation> continuation) {
        super((Continuation) continuation);
        this.service = iMServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMServiceImpl@7354.getInviteTemplateByPeerUid$1");
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed. This follows the Kotlin
        // coroutine convention by which the method tells a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.getInviteTemplateByPeerUid(null, null, null, this);
        TraceLogger.end("IMServiceImpl@7354.getInviteTemplateByPeerUid$1");
        return outcome;
    }
}
