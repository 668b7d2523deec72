/*
 * Two-argument function that ignores its first argument and forwards the second, a JSON object, to
 * a wrapped callback under a fixed key string.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class CenterInfoCallback extends Lambda implements Function2 {
    public final Function2<String, JSONObject, Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function2<String, JSONObject, Unit> function2 = this.callback;
        // With a null callback, invoke does nothing and still returns Unit.
        if (function2 != null) {
            ((Function2) function2).invoke("cai_ttm_center_info", obj2);
        }
        return Unit.INSTANCE;
    }

    public CenterInfoCallback(Function2<? super String, ? super JSONObject, Unit> function2) {
        super(2);
        this.callback = (Function2<String, JSONObject, Unit>) function2;
    }
}
