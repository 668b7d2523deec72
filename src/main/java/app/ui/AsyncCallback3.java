/*
 * Wraps a result callback so that, when invoked with a result, it calls the caller's two-argument
 * callback with an async flag and that result. The flag is true when async was forced or when the
 * invoking thread differs from the thread captured at construction. Any throwable from the
 * callback is caught, boxed and logged as an error that names the processor, and invoke returns
 * Unit instead of rethrowing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncCallback3 extends LambdaBase implements Function1 {
    public final Function2<Boolean, ResourceResult, Unit> callback;

    public final boolean forceAsync;

    public final Thread creatorThread;

    public final ResourceHandler2<Object, ResourceResult> processor;

    /**
     * The chain argument is not kept; only the callback, flag, thread and processor are stored.
     */
    public AsyncCallback3(ResourceProcessChain chain, Function2<? super Boolean, ? super ResourceResult, Unit> callback, boolean forceAsync, Thread thread, ResourceHandler2<Object, ResourceResult> processor) {
        super(1);
        this.callback = (Function2<Boolean, ResourceResult, Unit>) callback;
        this.forceAsync = forceAsync;
        this.creatorThread = thread;
        this.processor = processor;
    }

    @Override
    public Object invoke(Object obj) {
        Object result;
        Function2<Boolean, ResourceResult, Unit> function2 = this.callback;
        boolean async = this.forceAsync;
        Thread thread = this.creatorThread;
        try {
            // 当前线程与创建线程不同时视为异步回调
            ((Function2) function2).invoke(Boolean.valueOf(async || ViewUtils5.currentThread() != thread), obj);
            result = Unit.INSTANCE;
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        ResourceHandler2 handler = this.processor;
        // This is non-null only when the callback threw, so successful callbacks log nothing.
        Throwable error = ResultBox.exceptionOrNull_impl(result);
        if (error != null) {
            // Flag 32 makes logEventDefaults drop the map argument, which is already null here,
            // while the throwable is kept.
            ResourceLogger.logEventDefaults(GeckoLogger2.ERROR, "ResourceProcessChain", "processSingleProcessor", "error occurs when async callback on " + handler.getName(), error, null, 32);
        }
        return Unit.INSTANCE;
    }
}
