/*
 * Runs as a suspend lambda that reports a comment-list close event once, using values captured
 * when the job is built. The constructor stores the fragment along with the start, keyboard,
 * shared and extra times, the session id, page name, comment count and panel state. create copies
 * all of these into a fresh instance bound to the new continuation. invoke calls create and then
 * runs invokeSuspend on the result with Unit. invokeSuspend never suspends: it rethrows a failed
 * prior result, reads the fragment's context source and passes everything to the reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentListFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentListFragmentV2$sendCloseCommentEvent$1", f = "CommentListFragmentV2.kt", l = {}, m = "invokeSuspend")
public final class CommentListCloseEventJob extends SuspendLambda implements Function2 {
    public final long $commentCount;
    public final CommentEventInfo $panelState;
    public final String $pageName;
    public final String $sessionId;
    public final long $sharedTime;
    public final long $startTime;
    public final long extraTime;
    public final long keyboardTime;
    public final CommentListFragmentV2 this$0;

    public CommentListCloseEventJob(CommentListFragmentV2 fragmentV2, long startTime, String sessionId, String pageName, long commentCount, CommentEventInfo panelState, long keyboardTime, long sharedTime, long extraTime, Continuation<? super CommentListCloseEventJob> continuation) {
        // Arity 2 matches the two-argument invoke this lambda exposes through Function2.
        super(2, (Continuation) continuation);
        this.this$0 = fragmentV2;
        this.$startTime = startTime;
        this.$sessionId = sessionId;
        this.$pageName = pageName;
        this.$commentCount = commentCount;
        this.$panelState = panelState;
        this.keyboardTime = keyboardTime;
        this.$sharedTime = sharedTime;
        this.extraTime = extraTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommentListCloseEventJob(this.this$0, this.$startTime, this.$sessionId, this.$pageName, this.$commentCount, this.$panelState, this.keyboardTime, this.$sharedTime, this.extraTime, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentListFragmentV2@8fe4.sendCloseCommentEvent$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure in the incoming result is thrown here, before anything is reported, so a
        // failed resumption sends no event.
        Coroutine.throwOnFailure(result);
        CommentContextSource source = this.this$0.getContextSource();
        // A null session id is sent as an empty string. The sixth argument is always 0 and the
        // last is the fixed value 72. Keyboard, shared and extra times fill the eighth to tenth
        // slots.
        CommentEventReporter.reportCloseEvent(source, this.$startTime, (this.$sessionId != null) ? this.$sessionId : "", this.$pageName, this.$commentCount, 0L, this.$panelState, this.keyboardTime, this.$sharedTime, this.extraTime, 72);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CommentListFragmentV2@8fe4.sendCloseCommentEvent$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendInvocation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
