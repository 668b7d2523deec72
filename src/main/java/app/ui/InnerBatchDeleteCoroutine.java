/*
 * Runs after a batch of comments is deleted and pushes a comment-count change for the captured
 * aweme into the shared sync view model. If negate is set, the change is minus the captured count;
 * otherwise it is zero. If the view model's lifecycle reference yields null, the body returns
 * without touching any state. create copies the five captured values into a new instance, and
 * invoke runs that instance immediately with Unit. The body returns Unit without suspending,
 * between trace markers.
 */
package app.ui;

import app.coroutine.BaseContinuation;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kotlin source: CommentDeleteVM.kt

@CoroutineDebugInfo(c="com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM$innerBatchDeleteComment$1$2$5", f="CommentDeleteVM.kt", l={}, m="invokeSuspend")
public final class InnerBatchDeleteCoroutine extends SuspendBlock implements Function2 {
    public final CommentDeleteVM viewModel;
    // The source of the aweme and aid that go into the action.
    public final CommentContextSource contextSource;
    // When true the count is subtracted; when false the delta is 0.
    public final boolean negate;
    // A mutable holder that is read when the body runs, so any change made to it before then is
    // included.
    public final IntHolder count;
    // Used here only to decide the social-feed flag.
    public final CommentContextSource feedSource;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation){
        return (SuspendContinuation<Unit>) (SuspendContinuation) new InnerBatchDeleteCoroutine(this.viewModel, this.contextSource, this.negate, this.count, this.feedSource, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        return ((BaseContinuation) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        TraceLogger.begin("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before anything else runs.
        ResultUtils.throwOnFailure(obj);
        // When the lifecycle reference returns null, the block ends without setting any state.
        if (this.viewModel.getLifecycleRef().get() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
            return unit;
        }
        // The shared sync view model that receives the count action.
        AssemViewModel value = this.viewModel.syncSharedVM.getValue();
        CommentContextSource source = this.contextSource;
        Aweme stateAweme = null;
        Aweme aweme = source != null ? CommentContextSourceKt.aweme(source) : null;
        // With no source or no aweme, aid stays null; unlike the publish path, it is not replaced
        // by an empty string.
        String aid = aweme != null ? aweme.getAid() : null;
        CommentContextSource source2 = this.contextSource;
        // Both branches build the same action; the only difference is whether stateAweme is read
        // from the source first.
        if (source2 != null) {
            stateAweme = CommentContextSourceKt.aweme(source2);
            boolean socialFeed = CommentContextSourceKt.isSocialFeed(this.feedSource);
            // For example, negate true with a count of 3 gives a delta of -3L, and negate false
            // gives 0L.
            value.setState(new CommentCountSyncAction(this.negate ? -((long) this.count.element) : 0L, stateAweme, aid, socialFeed));
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
            return unit2;
        }
        boolean socialFeed2 = CommentContextSourceKt.isSocialFeed(this.feedSource);
        value.setState(new CommentCountSyncAction(this.negate ? -((long) this.count.element) : 0L, stateAweme, aid, socialFeed2));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CommentDeleteVM@9d4.innerBatchDeleteComment$1$2$5");
        return unit2;
    }

    public InnerBatchDeleteCoroutine(CommentDeleteVM deleteVM, CommentContextSource source, boolean negate, IntHolder holder, CommentContextSource source2, SuspendContinuation<? super InnerBatchDeleteCoroutine> continuation){
        super(2, (SuspendContinuation) continuation);
        this.viewModel = deleteVM;
        this.contextSource = source;
        this.negate = negate;
        this.count = holder;
        this.feedSource = source2;
    }
}
