/*
 * Observable source that runs a retrying request as a coroutine for each subscriber. The job is
 * launched in the retry requester's coroutine context, and cancelling the subscription cancels
 * that job.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class CoroutineRequestObservable<T> implements SubscribeSource {
    public final RetryConfigHolder retryHolder;
    public final Map<String, String> headers;
    public final String url;
    public final Function1<RequestContinuation<? super T>, Object> request;

    public CoroutineRequestObservable(RetryConfigHolder retryConfigHolder, String url, Map<String, String> headers, Function1<? super RequestContinuation<? super T>, ? extends Object> request) {
        this.retryHolder = retryConfigHolder;
        this.url = url;
        this.headers = headers;
        this.request = (Function1<RequestContinuation<? super T>, Object>) (Function1) request;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        TraceLogger.begin("CoroutineToRxAdapter@25a6.requestWithRetryAsObservable$1");
        // Each subscription gets its own flag, shared only with that subscription's job.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        RetryConfigHolder holder = this.retryHolder;
        Job2 job = CoroutineLauncher.launch(holder.config.context, null, null, new RetryRequestJob(holder, this.url, this.headers, this.request, atomicBoolean, emitter, null), 3);
        // Registering the job as the emitter's cancellable means disposing the subscriber cancels
        // the running request.
        emitter.setCancellable(new CoroutineDisposable(job));
        TraceLogger.end("CoroutineToRxAdapter@25a6.requestWithRetryAsObservable$1");
    }
}
