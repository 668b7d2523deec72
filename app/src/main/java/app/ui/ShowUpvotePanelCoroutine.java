/*
 * Runs a captured onShown callback as the entire body of a Kotlin suspend lambda, then completes
 * with Unit; there are no suspension points. Each invoke call goes through create to get a fresh
 * instance bound to the new continuation and runs it immediately.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment$Companion$showUpvotePanel$1", f = "UpvotePanelFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowUpvotePanelCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> onShown;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("UpvotePanelFragment$Companion@ff1d.showUpvotePanel$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The rethrow on a failed Result comes first, so onShown is not called for a failure.
        ResultKt.throwOnFailure(result);
        this.onShown.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UpvotePanelFragment$Companion@ff1d.showUpvotePanel$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowUpvotePanelCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowUpvotePanelCoroutine(Function0<Unit> onShown, Continuation<? super ShowUpvotePanelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The callback reference is kept as is and reused by every instance create produces.
        this.onShown = onShown;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowUpvotePanelCoroutine(this.onShown, (Continuation) continuation);
    }
}
