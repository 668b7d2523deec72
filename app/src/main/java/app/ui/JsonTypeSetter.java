/*
 * One-argument Kotlin function object that writes its captured type string into a JSONObject under
 * the key "type" and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonTypeSetter extends Lambda implements Function1 {
    public final String type;

    public JsonTypeSetter(String type) {
        super(1);
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ((JSONObject) o).put("type", this.type);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // sneakyThrow never returns normally; throwing its result lets the compiler treat this
            // branch as ending, and a checked JSONException leaves unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
