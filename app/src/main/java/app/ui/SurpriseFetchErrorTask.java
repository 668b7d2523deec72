/*
 * Coroutine body that only opens and closes a trace section and returns Unit. It holds a Throwable
 * that create passes into each new instance. invoke builds that instance on the given continuation
 * and runs invokeSuspend once, ignoring the first argument.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.easteregg.util.CommentSurpriseCacheManager$fetchCommentSurprisePreloadData$1$3$1", f = "CommentSurpriseCacheManager.kt", l = {}, m = "invokeSuspend")
public final class SurpriseFetchErrorTask extends SuspendLambda implements Function2 {
    public final Throwable $throwable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Passes because invoke resumes with Unit; it throws only for a Kotlin Result failure.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SurpriseFetchErrorTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SurpriseFetchErrorTask(Throwable throwable, Continuation<? super SurpriseFetchErrorTask> continuation) {
        super(2, (Continuation) continuation);
        // Stored by reference; this constructor and create are the only places that set it.
        this.$throwable = throwable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SurpriseFetchErrorTask(this.$throwable, (Continuation) continuation);
    }
}
