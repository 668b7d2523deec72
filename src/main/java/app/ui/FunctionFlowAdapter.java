package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument suspending-style function into a TransformFunction, forwarding each invoke
 * call and its result unchanged.
 */
public final class FunctionFlowAdapter implements TransformFunction<Object, Object> {

    public final Function2<Object, Continuation<? super PipelineResult<Object>>, Object> function;

    public FunctionFlowAdapter(Function2<Object, ? super Continuation<? super PipelineResult<Object>>, ? extends Object> func) {
        // The unchecked cast narrows the wildcard type so the function can be stored and called
        // with exact parameter types.
        this.function = (Function2<Object, Continuation<? super PipelineResult<Object>>, Object>) (Function2) func;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super PipelineResult<Object>> cont) {
        return function.invoke(obj, cont);
    }
}
