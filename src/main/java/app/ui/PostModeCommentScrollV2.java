/*
 * A coroutine body that starts a smooth scroll of the fragment's comment list, using a given
 * BaseGridOffsetManager as the scroller. fragment.layoutManager is read when the body runs, not
 * when the object is built, so a layout manager set or cleared in between is the one that counts.
 * invoke creates a fresh instance holding the same fragment and scroller and runs it at once with
 * Unit. There is no suspension point, so the body completes in one call between TraceLogger
 * markers.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2$observe$2$1$1$1", f = "PostModeCommentListFragmentV2.kt", l = {}, m = "invokeSuspend")
public final class PostModeCommentScrollV2 extends CoroutineLambda implements Function2 {
    public final PostModeCommentListFragmentV2 fragment;
    // This must be a RecyclerView.SmoothScroller, since it is passed to startSmoothScroll.
    public final BaseGridOffsetManager smoothScroller;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostModeCommentListFragmentV2@35e6.observe$2$1$1$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failed resume value is propagated before the layout manager is touched.
        ResultUtils.throwOnFailure(obj);
        RecyclerView.LayoutManager layoutManager = fragment.layoutManager;
        // With no layout manager attached, the scroll is skipped and no error is raised.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostModeCommentListFragmentV2@35e6.observe$2$1$1$1");
        return unit;
    }

    public PostModeCommentScrollV2(PostModeCommentListFragmentV2 postModeCommentListFragmentV2, BaseGridOffsetManager baseGridOffsetManager, CoroutineContinuation<? super PostModeCommentScrollV2> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = postModeCommentListFragmentV2;
        this.smoothScroller = baseGridOffsetManager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // create ignores its first argument, and each invocation gets its own instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PostModeCommentScrollV2(this.fragment, this.smoothScroller, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostModeCommentScrollV2) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
