/*
 * Coroutine body that checks an integer state and raises a boolean flag once that index passes 2.
 * The constructor captures the two state holders. create builds a fresh copy bound to a new
 * continuation, and invoke calls create and then invokeSuspend, following the Kotlin
 * suspend-lambda protocol. The body never suspends, so each run finishes synchronously.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "tiktok.compose.paging.PagingLazyColumnKt$PagingLazyColumn$1$1", f = "PagingLazyColumn.kt", l = {}, m = "invokeSuspend")
public final class PagingScrollAction extends SuspendLambda implements Function2 {
    public final ValueHolder2<Integer> indexState;
    public final MutableValueHolder<Boolean> scrollTopVisible;

    public PagingScrollAction(final ValueHolder2<Integer> indexState, final MutableValueHolder<Boolean> scrollTopVisible, final Continuation<? super PagingScrollAction> continuation) {
        super(2, (Continuation)continuation);
        this.indexState = indexState;
        this.scrollTopVisible = scrollTopVisible;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new PagingScrollAction(this.indexState, this.scrollTopVisible, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PagingScrollAction)(Object)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(o);
        // The flag only ever moves to true here, never back to false: an index of 3 turns it on,
        // while 0 to 2 leave it as it was.
        if (((Number)this.indexState.getValue()).intValue() > 2) {
            this.scrollTopVisible.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
