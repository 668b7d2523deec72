package app.ui;

import kotlin.jvm.functions.Function0;

public final class MessageOperatorCallbackInvoker {
    /**
     * The supplier runs on the caller's thread, once per call, before the callback.
     */
    public static void invokeCallback(Function0 supplier, boolean flag) {
        // Evaluates the supplier and hands its value to the operator's shared callback
        MessageOperator.resultCallback.invoke(supplier.invoke(), flag);
    }
}
