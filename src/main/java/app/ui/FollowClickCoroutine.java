/*
 * A one-argument suspend lambda bound to a TitlePanelDescAssem. When run, it reports a
 * click_follow event with the assem's comment context source and yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem$bindFollowView$1", f = "TitlePanelDescAssem.kt", l = {}, m = "invokeSuspend")
public final class FollowClickCoroutine extends SuspendLambdaBase implements Function1 {

    public final TitlePanelDescAssem assem;

    public FollowClickCoroutine(TitlePanelDescAssem titlePanelDescAssem, CoroutineContinuation<? super FollowClickCoroutine> continuation) {
        // Arity 1 matches Function1, and the continuation goes to the base class so that the
        // caller can be resumed.
        super(1, (CoroutineContinuation) continuation);
        this.assem = titlePanelDescAssem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> continuation) {
        // Each run gets a fresh instance bound to the same assem, so no per-run state carries over
        // between invocations.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FollowClickCoroutine(this.assem, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the completion continuation, and the body starts with Unit as its resume
        // value.
        return ((BaseContinuation) (Object) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CodeInlineMarker.methodOnCreate("TitlePanelDescAssem@5c87.bindFollowView$1");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        // When resumed with a failure result, this rethrows before anything is reported.
        ResultUtils.throwOnFailure(obj);
        CommentContextSource source = this.assem.getCommentContextSource();
        EventReporter41.reportClick(source, "click_follow");
        Boolean boolValueOf = false;
        CodeInlineMarker.methodOnPause("TitlePanelDescAssem@5c87.bindFollowView$1");
        // There is no suspension point, so the body finishes in a single call.
        return boolValueOf;
    }
}
