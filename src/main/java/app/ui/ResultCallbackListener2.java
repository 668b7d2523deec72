/*
 * Adapts a Kotlin function to RouterResultListener. The start and per-processor hooks do nothing,
 * and only onRouterResult passes the final result to the function, leaving out the processor info.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackListener2 implements RouterResultListener {

    public final Function1<RouterResult, Unit> callback;

    public ResultCallbackListener2(Function1<? super RouterResult, Unit> function1) {
        // The cast narrows the wildcard parameter type; the function is only ever invoked with a
        // RouterResult argument.
        this.callback = (Function1<RouterResult, Unit>) function1;
    }

    @Override
    public final void onRouterStart(CRouterContext routerContext, CRouterClickPayload clickPayload) {
        // no-op
    }

    @Override
    public final void onProcessStart(ProcessorInfo command) {
        // no-op
    }

    @Override
    public final void onProcessResult(ProcessorInfo command, RouterResult result) {
        // no-op
    }

    @Override
    public final void onRouterResult(ProcessorInfo command, RouterResult result) {
        callback.invoke(result);
    }

}
