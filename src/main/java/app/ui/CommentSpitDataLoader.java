/*
 * A coroutine body that asks the comment list controller to load comments from a given cursor,
 * passing along a deferred that supplies the comment item list. create rebinds the captured
 * controller, cursor and deferred to a new continuation, and invoke runs that copy immediately.
 * invokeSuspend issues a single request without suspending, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentSortListVM$doLoadSpitData$1", f = "CommentListAssemVM.kt", l = {}, m = "invokeSuspend")
public final class CommentSpitDataLoader extends SuspendLambda implements Function2 {
    public final CommentListController this$0;
    public final long $cursor;
    public final Deferred<CommentItemList> $deferred;

    public CommentSpitDataLoader(CommentListController commentListController, long j, Deferred<? extends CommentItemList> deferred, Continuation<? super CommentSpitDataLoader> continuation) {
        this.this$0 = commentListController;
        this.$cursor = j;
        // The deferred is held with a narrowed type so that it can be passed straight into the
        // request params.
        this.$deferred = (Deferred<CommentItemList>) deferred;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CommentSpitDataLoader commentSpitDataLoader = new CommentSpitDataLoader(this.this$0, this.$cursor, this.$deferred, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) commentSpitDataLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentSpitDataLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentSortListVM@b6be.doLoadSpitData$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so no request is made in that case.
        ResultUtils.throwOnFailure(obj);
        // Only the cursor and the deferred vary per call. The other request-param arguments are
        // fixed constants, and the first argument to requestComments is null.
        this.this$0.requestComments(null, new CommentRequestParams(this.$cursor, 0, null, this.$deferred, null, 0, 54));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentSortListVM@b6be.doLoadSpitData$1");
        return unit;
    }
}
