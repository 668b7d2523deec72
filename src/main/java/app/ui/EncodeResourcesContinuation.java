/*
 * Continuation for the suspending encodeResources call. It carries the state machine label, the
 * last resumed result and the values kept across a suspension. On resumption it re-enters
 * encodeResources with itself.
 */
package app.ui;

import X._03KS;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarResourceEncodeHelper", f = "SocialAvatarResourceEncodeHelper.kt", l = {429, 430}, m = "encodeResources")
public final class EncodeResourcesContinuation extends SuspendContinuationImpl {
    public Object data;
    public int label;
    public Object result;
    public final SocialAvatarResourceEncodeHelper this$0;
    public PendingWork this$1;

    public EncodeResourcesContinuation(SocialAvatarResourceEncodeHelper socialAvatarResourceEncodeHelper, _03KS<? super EncodeResourcesContinuation> continuation) {
        super(continuation);
        this.this$0 = socialAvatarResourceEncodeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarResourceEncodeHelper@5f04.encodeResources$1");
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The argument is null because a resumed call takes its progress from this continuation;
        // the returned value is either the final result or the coroutine suspension marker.
        Object encodeResult = this.this$0.encodeResources(null, this);
        // This runs only when the call returns, including when it suspends again; a thrown
        // exception propagates past it.
        TraceLogger.end("SocialAvatarResourceEncodeHelper@5f04.encodeResources$1");
        return encodeResult;
    }
}
