/*
 * Resume frame for the service's requestCreateSocialAvatar call. When resumed, it stores the
 * incoming value in result, sets the sign bit of label, and calls requestCreateSocialAvatar with
 * null, null, 0.0f, null, false, 0 and itself. The placeholder arguments rely on the marked label
 * to route the call to its saved state, and the return value is passed through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl", f = "SocialAvatarCreationServiceImpl.kt", l = {420}, m = "requestCreateSocialAvatar")
public final class RequestCreateSocialAvatarContinuation2 extends SuspendContinuationImpl {
    public final SocialAvatarCreationServiceImpl service;
    public Object result;
    public int label;

    public RequestCreateSocialAvatarContinuation2(SocialAvatarCreationServiceImpl socialAvatarCreationServiceImpl, Continuation<? super RequestCreateSocialAvatarContinuation2> continuation) {
        super(continuation);
        this.service = socialAvatarCreationServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarCreationServiceImpl@40e4.requestCreateSocialAvatar$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestCreateSocialAvatar = this.service.requestCreateSocialAvatar(null, null, 0.0f, null, false, 0, this);
        TraceLogger.end("SocialAvatarCreationServiceImpl@40e4.requestCreateSocialAvatar$1");
        return objRequestCreateSocialAvatar;
    }
}
