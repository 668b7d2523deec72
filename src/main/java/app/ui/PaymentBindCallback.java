/*
 * Adapts an optional two-argument function to the JSON result callback: handleResult forwards the
 * error code and JSON object to it, a null function turns results into a no-op, and onFinish does
 * nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class PaymentBindCallback implements JsonCallback4 {
    public final Function2<ErrorCode2, JSONObject, Unit> callback;

    public PaymentBindCallback(Function2<? super ErrorCode2, ? super JSONObject, Unit> function2) {
        this.callback = (Function2<ErrorCode2, JSONObject, Unit>) function2;
    }

    @Override
    public final void handleResult(ErrorCode2 code, JSONObject msg) {
        Function2<ErrorCode2, JSONObject, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(code, msg);
        }
    }

    @Override
    public final void onFinish() {
    }
}
