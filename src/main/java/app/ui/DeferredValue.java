/*
 * Keeps a producer function and a default value and, in the constructor, creates a Deferred3 and
 * launches DeferredApiCallCoroutine with this instance on a scope built on the main dispatcher.
 * await then suspends on that deferred for its value. When there is no deferred or it has been
 * cancelled, await returns null instead of waiting or throwing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

/**
 * 协程容错工具类
 */
public final class DeferredValue<T> {
    public final Function1<CoroutineContinuation<? super T>, Object> producer;
    public final Object value;
    /**
     * Assigned in the constructor, so it is non-null once construction finishes.
     */
    public Deferred3 deferred;

    public DeferredValue(SuspendProducer producer, Object defaultValue) {
        this.value = defaultValue;
        this.producer = (Function1<CoroutineContinuation<? super T>, Object>) (Function1) producer;
        if (this.deferred == null) {
            // 如果没有 deferred，则创建一个新的
            var newDeferred = DeferredFactory.createDeferred();
            this.deferred = newDeferred;
            // The launch is not awaited, so the constructor returns while the coroutine may still
            // be running; callers see its outcome only through await.
            CoroutineBuilders.launch(
                    CoroutineScopeFactory2
                            .createScope((CoroutineDispatchers.mainDispatcher)),
                    null,
                    null,
                    new DeferredApiCallCoroutine((DeferredValue<Object>) this, null),
                    3
            );
        }
    }

    // 异步获取延时直到获取值
    public final Object await(CoroutineContinuation<? super T> continuation) {
        // 就算 deferred 被取消了，也不需要抛出异常
        JobSupport jobs = this.deferred;
        if (jobs == null || !jobs.isCancelled()) {
            var currentDeferred = this.deferred;
            if (currentDeferred != null) {
                return currentDeferred.awaitValue(continuation);
            }
        }
        return null;
    }
}
