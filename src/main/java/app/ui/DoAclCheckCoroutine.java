/*
 * Coroutine body that starts a background ACL check for the comment shown in a
 * CommentLongPressFragment. It runs only when the fragment holds both an aweme with a non-null aid
 * and a comment with a non-null cid. The check itself runs asynchronously on the IO dispatcher,
 * and its Job is stored on the fragment while a completion handler reports how long the check
 * took. Every path ends the trace section it began and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment$doAclCheckLogic$1", f = "CommentLongPressFragment.kt", l = {}, m = "invokeSuspend")
public final class DoAclCheckCoroutine extends SuspendLambdaBase implements Function2 {
    // The coroutine scope given to create, used later as the scope for the async check.
    public Object L$0;
    public final CommentLongPressFragment this$0;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // A new instance is made per start so that each run keeps its own scope in L$0.
        DoAclCheckCoroutine doAclCheckCoroutine = new DoAclCheckCoroutine(this.this$0, (CoroutineContinuation) continuation);
        doAclCheckCoroutine.L$0 = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) doAclCheckCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body right away with Unit as the resumed value.
        return ((DoAclCheckCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentLongPressFragment@922.doAclCheckLogic$1");
        CoroutineIntrinsics.getSuspended();
        // Rethrows if the value passed in is a failed result, before any fragment state is read.
        ResultChecks.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.L$0;
        Aweme aweme = this.this$0.aweme;
        if (aweme != null) {
            String aid = aweme.getAid();
            if (aid != null) {
                Comment comment = this.this$0.comment;
                if (comment != null) {
                    String cid = comment.getCid();
                    if (cid != null) {
                        // Start time taken before launching, so the reporter measures the whole
                        // async check.
                        long currentTimeMillis = System.currentTimeMillis();
                        CommentLongPressFragment commentLongPressFragment = this.this$0;
                        // The async job runs CommentAclCheckCoroutine with the aid and cid on the
                        // IO dispatcher, away from the caller's thread.
                        AsyncJob asyncJob = CoroutineBuilders.asyncDefault(coroutineContextHolder, CoroutineDispatchers.ioDispatcher, null, new CommentAclCheckCoroutine(aid, cid, null), 2);
                        asyncJob.invokeOnCompletion(new ShareAclCostReporter(currentTimeMillis));
                        // Stored so the fragment keeps the running check and can await or cancel
                        // it.
                        commentLongPressFragment.job = asyncJob;
                        obj = Unit.INSTANCE;
                        TraceLogger.end("CommentLongPressFragment@922.doAclCheckLogic$1");
                        return obj;
                    }
                }
                // A missing or null cid skips the check; no job is stored.
                obj = Unit.INSTANCE;
                TraceLogger.end("CommentLongPressFragment@922.doAclCheckLogic$1");
                return obj;
            }
        }
        obj = Unit.INSTANCE;
        TraceLogger.end("CommentLongPressFragment@922.doAclCheckLogic$1");
        return obj;
    }

    public DoAclCheckCoroutine(CommentLongPressFragment commentLongPressFragment, CoroutineContinuation<? super DoAclCheckCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = commentLongPressFragment;
    }
}
