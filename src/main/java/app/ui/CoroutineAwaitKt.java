/*
 * Bridges a single subscription into a suspend call: success or error consumers resume the
 * continuation, and cancelling it disposes the subscription.
 */
package app.ui;

// 协程 await 扩展工具
public final class CoroutineAwaitKt {

    // 将 Observable 转为协程挂起
    public static final Object await(Observable4 observable, SuspendContinuationImpl completion) {
        CancellableContinuation2 cancellableContinuation = new CancellableContinuation2(1, ContinuationHelper.intercepted(completion));
        cancellableContinuation.initCancellability();
        // Subscribes only after cancellability is set up; both consumers are given the same
        // continuation.
        Disposable subscribe = observable.subscribe(new AwaitSuccessConsumer(cancellableContinuation), new AwaitErrorConsumer(cancellableContinuation));
        cancellableContinuation.invokeOnCancellation(new DisposeOnCancelHandler((Disposable4) subscribe));
        Object result = cancellableContinuation.getResult();
        // A consumer that already resumed gives a real value here; only the suspended marker
        // triggers the probe.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            ContinuationUtils.debugProbe(completion);
        }
        return result;
    }
}
