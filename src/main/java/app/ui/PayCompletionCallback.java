/*
 * Adapts a Kotlin two-argument function to JsonCallback4. Each result first runs
 * EntranceKeyBuilder.errorCodeKeys and then reaches the function, if one was given; onComplete
 * does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class PayCompletionCallback implements JsonCallback4 {
    public final Function2<ErrorCode2, JSONObject, Unit> callback;

    public PayCompletionCallback(Function2<? super ErrorCode2, ? super JSONObject, Unit> function2) {
        this.callback = (Function2<ErrorCode2, JSONObject, Unit>) function2;
    }

    @Override
    public final void handleResult(ErrorCode2 errorCode2, JSONObject jSONObject) {
        // This step runs even when callback is null.
        EntranceKeyBuilder.errorCodeKeys.invoke();
        Function2<ErrorCode2, JSONObject, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(errorCode2, jSONObject);
        }
    }

    @Override
    public final void onComplete() {
    }
}
