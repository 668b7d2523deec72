/*
 * Runs as a suspend lambda that reports a close event for the post-mode comment list once, using
 * values captured at construction. create rebuilds the job with the same captured fields on a new
 * continuation, and invoke creates the job and runs it at once. invokeSuspend does not suspend: it
 * rethrows a failed prior result, reads the fragment's context source and passes the captured
 * values to the reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2$sendCloseCommentEvent$1", f = "PostModeCommentListFragmentV2.kt", l = {}, m = "invokeSuspend")
public final class PostModeV2CloseEventJob extends SuspendLambda implements Function2 {
    public final long $commentCount;
    // The holder is captured here, and its element is read only when invokeSuspend runs. Any
    // change to that element before the job runs is therefore what gets reported.
    public final ElapsedTime $elapsedTime;
    public final long $keyboardTime;
    public final CommentEventInfo $panelState;
    public final String $sessionId;
    public final long $startTime;
    public final PostModeCommentListFragmentV2 this$0;

    public PostModeV2CloseEventJob(PostModeCommentListFragmentV2 fragmentV2, long startTime, String sessionId, long commentCount, ElapsedTime elapsedTime, CommentEventInfo panelState, long keyboardTime, Continuation<? super PostModeV2CloseEventJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragmentV2;
        this.$startTime = startTime;
        this.$sessionId = sessionId;
        this.$commentCount = commentCount;
        this.$elapsedTime = elapsedTime;
        this.$panelState = panelState;
        this.$keyboardTime = keyboardTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostModeV2CloseEventJob(this.this$0, this.$startTime, this.$sessionId, this.$commentCount, this.$elapsedTime, this.$panelState, this.$keyboardTime, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PostModeCommentListFragmentV2@35e6.sendCloseCommentEvent$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Throws on a failed incoming result before reporting, so no event is sent in that case.
        Coroutine.throwOnFailure(result);
        CommentContextSource source = this.this$0.getContextSource();
        // Compared with the fragment-list job, the page name is null and the elapsed element fills
        // the sixth slot. Keyboard time goes in the ninth slot, where that job passes shared time,
        // with zeros on either side, and the last argument is 1304. A null session id becomes an
        // empty string.
        CommentEventReporter.reportCloseEvent(source, this.$startTime, (this.$sessionId != null) ? this.$sessionId : "", null, this.$commentCount, this.$elapsedTime.element, this.$panelState, 0L, this.$keyboardTime, 0L, 1304);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PostModeCommentListFragmentV2@35e6.sendCloseCommentEvent$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendInvocation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
