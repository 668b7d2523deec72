/*
 * A coroutine body that asks the fragment's current RecyclerView layout manager to smooth scroll
 * with the captured BaseGridOffsetManager. The layout manager is looked up only when the body
 * runs, so it reflects the fragment's state at that moment. Each invoke builds a new instance
 * holding the same fragment and scroller through create, then runs invokeSuspend with Unit. The
 * body never suspends and is wrapped in TraceLogger begin and end markers.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3$observe$2$1$3$1", f = "PostModeCommentListFragmentV3.kt", l = {}, m = "invokeSuspend")
public final class PostModeCommentScrollV3 extends CoroutineLambda implements Function2 {
    public final PostModeCommentListFragmentV3 fragment;
    // Passed to startSmoothScroll, so it must be a RecyclerView.SmoothScroller.
    public final BaseGridOffsetManager smoothScroller;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostModeCommentListFragmentV3@35e7.observe$2$1$3$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failure delivered as the resume value is rethrown here, before any scrolling.
        ResultUtils.throwOnFailure(obj);
        RecyclerView.LayoutManager layoutManager = fragment.layoutManager;
        // A null layout manager means the fragment has none attached yet or anymore, and the
        // scroll is skipped.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostModeCommentListFragmentV3@35e7.observe$2$1$3$1");
        return unit;
    }

    public PostModeCommentScrollV3(PostModeCommentListFragmentV3 postModeCommentListFragmentV3, BaseGridOffsetManager baseGridOffsetManager, CoroutineContinuation<? super PostModeCommentScrollV3> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = postModeCommentListFragmentV3;
        this.smoothScroller = baseGridOffsetManager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument of create is unused; only the fragment, the scroller and the
        // continuation are kept.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PostModeCommentScrollV3(this.fragment, this.smoothScroller, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostModeCommentScrollV3) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
