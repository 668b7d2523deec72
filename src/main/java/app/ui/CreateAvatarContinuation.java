/*
 * Continuation that holds the saved state of the suspending createAvatar call on
 * AvatarManagementApiImpl. When it resumes, it stores the result, marks the label and calls
 * createAvatar again with itself. That call picks up from the saved state, and the whole step is
 * bracketed by trace begin/end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.network.AvatarManagementApiImpl", f = "AvatarManagementApiImpl.kt", l = 46, m = "createAvatar")
public final class CreateAvatarContinuation extends ContinuationImpl {
    public CreateAvatarRequest request;
    public Object result;
    public int continuationLabel;
    public final AvatarManagementApiImpl apiImpl;

    public CreateAvatarContinuation(AvatarManagementApiImpl avatarManagementApiImpl, Continuation<? super CreateAvatarContinuation> continuation) {
        super((Continuation) continuation);
        this.apiImpl = avatarManagementApiImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        TraceLogger.begin("AvatarManagementApiImpl@bf80.createAvatar$1");
        this.result = obj;
        // The request argument is passed as null because the resumed call takes its saved state
        // from this continuation.
        CreateAvatarRequest createAvatarRequest = null;
        // Setting the sign bit tells createAvatar that this is a resumption, not a fresh call.
        this.continuationLabel |= Integer.MIN_VALUE;
        Object objCreateAvatar = this.apiImpl.createAvatar(createAvatarRequest, this);
        TraceLogger.end("AvatarManagementApiImpl@bf80.createAvatar$1");
        return objCreateAvatar;
    }
}
