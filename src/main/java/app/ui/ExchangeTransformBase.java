/*
 * Base for suspending transforms. execute switches to the IO dispatcher captured at construction
 * and runs a UseCaseInvokeJob built from this transform and the input. Subclasses supply
 * buildResult.
 */
package app.ui;

/**
 * 交易数据转换工具类基类
 * 实现 SuspendTransform 挂起函数转换接口
 */
public abstract class ExchangeTransformBase<P, R> implements SuspendTransform<P, R> {

    public final CoroutineContextHolder4 dispatcher;

    public ExchangeTransformBase() {
        // Fixed for each instance, so every execute call uses the IO dispatcher.
        dispatcher = CoroutineDispatchers.ioDispatcher;
    }

    @Override
    public final Object execute(P input, CoroutineContinuation<? super R> continuation) {
        return CoroutineLauncher6.withContext(
                continuation,
                dispatcher,
                new UseCaseInvokeJob((ExchangeTransformBase<Object, Object>) this, input, null)
        );
    }

    public abstract Object buildResult(P input, CoroutineContinuation<? super R> continuation);
}
