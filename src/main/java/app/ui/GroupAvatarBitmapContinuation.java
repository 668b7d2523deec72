/*
 * Holds the saved locals and the resume label for one suspension of the owner's avatar-stack
 * building, and re-enters the owner when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending generateGroupAvatarBitmap call.
@DebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupAvatarLocalGenerator", f = "GroupAvatarLocalGenerator.kt", l = 59, m = "generateGroupAvatarBitmap")
public final class GroupAvatarBitmapContinuation extends SuspendContinuationImpl {
    public Object urls;
    public Object context;
    public Object images;
    public int size;
    public int count;
    public int result;
    public Object results;
    public int style;
    public final AvatarStackRenderer owner;

    public GroupAvatarBitmapContinuation(AvatarStackRenderer avatarStackRenderer, Continuation<? super GroupAvatarBitmapContinuation> continuation) {
        super(continuation);
        this.owner = avatarStackRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupAvatarLocalGenerator@9a3f.generateGroupAvatarBitmap$1");
        // The resumed value is stored first so the owner can read it once re-entered.
        this.results = obj;
        // Setting the sign bit of style marks this call as a resume, so buildAvatarStack continues
        // from its saved state instead of starting again with the null and zero arguments passed
        // here.
        this.style |= Integer.MIN_VALUE;
        Object stackResult = this.owner.buildAvatarStack(null, null, null, 0, 0, 0, this);
        TraceLogger.end("GroupAvatarLocalGenerator@9a3f.generateGroupAvatarBitmap$1");
        return stackResult;
    }
}
