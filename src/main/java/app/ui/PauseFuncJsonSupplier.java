/*
 * Builds a JSONObject holding the captured obj string and PauseFunc value each time it is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PauseFuncJsonSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final String obj;
    public final PauseFunc pauseFunc;

    public PauseFuncJsonSupplier(String str, PauseFunc pauseFunc) {
        super(0);
        this.obj = str;
        this.pauseFunc = pauseFunc;
    }

    @Override
    public final Object invoke() {
        try {
            // A new object is built per call, so returned objects are never shared between
            // callers.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("obj", this.obj);
            // put stores the PauseFunc object itself, not a string form; a null value for either
            // key leaves that key out of the result.
            jSONObject.put("pauseFuncOrigin", this.pauseFunc);
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
