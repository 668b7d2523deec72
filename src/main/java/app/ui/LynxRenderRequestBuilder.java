/*
 * Builder whose state is a new LynxRenderRequest; putParams copies a JSON object's entries into
 * that request's params.
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONObject;

public final class LynxRenderRequestBuilder extends TypedRenderStateBuilder<LynxRenderRequest, LynxRenderRequestBuilder> {
    public LynxRenderRequestBuilder() {
        super(new LynxRenderRequest());
    }

    /**
     * The copy is shallow: nested values are shared, existing keys are overwritten, and a null
     * argument does nothing.
     */
    public final void putParams(JSONObject jSONObject) {
        try {
            if (jSONObject != null) {
                Iterator<String> itKeys = jSONObject.keys();
                if (itKeys != null) {
                    while (itKeys.hasNext()) {
                        String next = itKeys.next();
                        ((LynxRenderRequest) this.state).params.put(next, jSONObject.opt(next));
                    }
                }
            }
        } catch (Throwable th) {
            // Checked JSON exceptions are rethrown unchanged instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
