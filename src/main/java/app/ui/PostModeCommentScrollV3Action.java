/*
 * Scrolls a comment list vertically by a captured pixel offset from inside a coroutine. create
 * copies the list and offset into a new instance, invoke runs it at once with Unit, and the body
 * makes one scrollBy call on the thread it runs on and returns Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3$scrollToDescriptionArea$1$1$1", f = "PostModeCommentListFragmentV3.kt", l = {}, m = "invokeSuspend")
public final class PostModeCommentScrollV3Action extends SuspendLambda implements Function2 {
    public final ButtonHolder commentList;
    // Nullable; a null offset results in no movement.
    public final Float offset;

    public PostModeCommentScrollV3Action(ButtonHolder buttonHolder, Float f, Continuation<? super PostModeCommentScrollV3Action> continuation) {
        super(2, (Continuation) continuation);
        this.commentList = buttonHolder;
        this.offset = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostModeCommentScrollV3Action(commentList, offset, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PostModeCommentScrollV3Action) (Object) create(obj, (Continuation<?>) (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostModeCommentListFragmentV3@35e7.scrollToDescriptionArea$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // ButtonHolder is assigned directly to a RecyclerView variable, so it is a RecyclerView
        // subtype and scrollBy here is RecyclerView's own.
        RecyclerView view = commentList;
        Float distance = offset;
        // The int cast truncates toward zero: 12.7f scrolls 12 px down, -3.9f scrolls 3 px up, and
        // a null offset gives scrollBy(0, 0), which moves nothing.
        view.scrollBy(0, distance != null ? (int) distance.floatValue() : 0);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostModeCommentListFragmentV3@35e7.scrollToDescriptionArea$1$1$1");
        return unit;
    }
}
