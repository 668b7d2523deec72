/*
 * Runs function1 against a suspending continuation unless the continuation's context holds a
 * ContextKeyElement. In that case, the element's resolve result is returned and function1 is not
 * run here.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CoroutineUtilsKt {
    public static final Object runWithInterceptor(SuspendContinuationImpl suspendContinuationImpl, Function1 function1) {
        ContextKeyElement contextKeyElement = suspendContinuationImpl.getContext().get(ContextKeyElement.key);
        if (contextKeyElement == null) {
            return CoroutineIntrinsics.runUninterceptedOrReturn(suspendContinuationImpl, function1);
        }
        new InterceptedCoroutine(function1, null);
        return contextKeyElement.resolve();
    }
}
