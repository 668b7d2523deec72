/*
 * Suspend lambda that blocks its coroutine's thread on a CountDownLatch for up to three seconds
 * and returns whether the latch reached zero. create copies the latch into a new instance bound to
 * the given completion, invoke builds that instance and runs its body with Unit, and invokeSuspend
 * does the wait between trace begin and end markers.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.portal.PortalLeaf$notifyPortal$4$4", f = "PortalLeaf.kt", l = {}, m = "invokeSuspend")
public final class LatchAwaitCoroutine extends SuspendLambda implements Function2 {
    public final CountDownLatch latch;

    public LatchAwaitCoroutine(CountDownLatch latch, Continuation<? super LatchAwaitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.latch = latch;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LatchAwaitCoroutine(this.latch, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LatchAwaitCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$4");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            // Result is Boolean true if the count reached zero within 3000 ms (at once if it
            // already was zero) and false on timeout; nothing suspends, so the thread is held for
            // the whole wait.
            result = this.latch.await(3000, TimeUnit.MILLISECONDS);
            TraceLogger.end("PortalLeaf@b89.notifyPortal$4$4");
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including an interrupt during the wait, reaches the coroutine
            // unchanged and the trace end call is not made.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. InterruptedException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
