/*
 * Kotlin single-argument lambda that writes its three stored values into the JSONObject it
 * receives, under the keys btm, type and enter_page, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class EventParamsBuilder5 extends Lambda implements Function1 {
    public final String btm;

    public final String type;

    public final boolean enterPage;

    @Override
    public final Object invoke(Object jsonObject) {
        try {
            // A non-JSONObject argument throws ClassCastException, which is rethrown unchanged;
            // existing keys of the same names are replaced.
            JSONObject json = (JSONObject) jsonObject;

            json.put("btm", this.btm);
            json.put("type", this.type);
            json.put("enter_page", this.enterPage);

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, so any failure passes through
            // sneakyThrow as-is instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public EventParamsBuilder5(String btm, String type, boolean enterPage) {
        // Arity 1 tells the Kotlin runtime this lambda takes exactly one argument.
        super(1);
        this.btm = btm;
        this.type = type;
        this.enterPage = enterPage;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
