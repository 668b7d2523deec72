/*
 * Runs as a suspend lambda that sends a single close event for the post-mode comment list, built
 * from values fixed when the job was constructed. create makes a copy of the job with the same
 * captured fields for a new continuation, and invoke builds that copy and runs it straight away.
 * invokeSuspend completes without suspending: it rethrows a failed prior result, takes the
 * fragment's context source and forwards the captured counts, times and panel state to the
 * reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3$sendCloseCommentEvent$1", f = "PostModeCommentListFragmentV3.kt", l = {}, m = "invokeSuspend")
public final class PostModeV3CloseEventJob extends SuspendLambda implements Function2 {
    public final long $commentCount;
    public final long $keyboardTime;
    public final CommentEventInfo $panelState;
    // Sent in the sixth argument, the slot that the V2 job fills with its elapsed value.
    public final long $replyCount;
    public final String $sessionId;
    public final long $startTime;
    public final PostModeCommentListFragmentV3 this$0;

    public PostModeV3CloseEventJob(PostModeCommentListFragmentV3 fragmentV3, long startTime, String sessionId, long commentCount, long replyCount, CommentEventInfo panelState, long keyboardTime, Continuation<? super PostModeV3CloseEventJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragmentV3;
        this.$startTime = startTime;
        this.$sessionId = sessionId;
        this.$commentCount = commentCount;
        this.$replyCount = replyCount;
        this.$panelState = panelState;
        this.$keyboardTime = keyboardTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostModeV3CloseEventJob(this.this$0, this.$startTime, this.$sessionId, this.$commentCount, this.$replyCount, this.$panelState, this.$keyboardTime, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PostModeCommentListFragmentV3@35e7.sendCloseCommentEvent$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure carried in the incoming result is thrown here, so nothing is reported for a
        // failed resumption.
        Coroutine.throwOnFailure(result);
        CommentContextSource source = this.this$0.getContextSource();
        // The page name is null and the reply count goes in the sixth slot. Keyboard time goes in
        // the ninth slot, with 0 in the eighth and tenth, and the last argument is 1304. A null
        // session id is replaced by an empty string.
        CommentEventReporter.reportCloseEvent(source, this.$startTime, (this.$sessionId != null) ? this.$sessionId : "", null, this.$commentCount, this.$replyCount, this.$panelState, 0L, this.$keyboardTime, 0L, 1304);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PostModeCommentListFragmentV3@35e7.sendCloseCommentEvent$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendInvocation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
