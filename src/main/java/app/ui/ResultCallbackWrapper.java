/*
 * Adapts a Kotlin two-argument function to JsonCallback4, passing each result straight to the
 * function when one was given; onComplete does nothing. Unlike PayCompletionCallback, it triggers
 * no other work before forwarding.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ResultCallbackWrapper implements JsonCallback4 {
    public final Function2<ErrorCode2, JSONObject, Unit> callback;

    public ResultCallbackWrapper(Function2<? super ErrorCode2, ? super JSONObject, Unit> function2) {
        this.callback = (Function2<ErrorCode2, JSONObject, Unit>) function2;
    }

    @Override
    public final void handleResult(ErrorCode2 errorCode2, JSONObject jSONObject) {
        Function2<ErrorCode2, JSONObject, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(errorCode2, jSONObject);
        }
    }

    @Override
    public final void onComplete() {
    }
}
