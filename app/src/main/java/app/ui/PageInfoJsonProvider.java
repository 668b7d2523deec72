/*
 * Zero-argument function that stores four page values at construction. Each time it is invoked, it
 * builds a new JSONObject holding them under the keys page, sourceBtm, step and sourcePageId.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoJsonProvider extends Lambda<Object> implements Function0<Object> {

    public final String page;
    public final String sourceBtm;
    public final int step;
    public final String sourcePageId;

    public PageInfoJsonProvider(String page, String sourceBtm, int step, String sourcePageId) {
        // The 0 passed to Lambda is the function's arity, matching the no-argument invoke.
        super(0);
        this.page = page;
        this.sourceBtm = sourceBtm;
        this.step = step;
        this.sourcePageId = sourcePageId;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject json = new JSONObject();
            String p = this.page;
            String s = this.sourceBtm;
            int st = this.step;
            String sp = this.sourcePageId;
            // JSONObject.put with a null value removes the key, so a null page, sourceBtm or
            // sourcePageId is left out of the result rather than stored as null.
            json.put("page", p);
            json.put("sourceBtm", s);
            json.put("step", st);
            json.put("sourcePageId", sp);
            return json;
        } catch (JSONException e) {
            // invoke declares no checked exceptions, so a JSONException is rethrown unchanged
            // through sneakyThrow; the outer throw is never reached because sneakyThrow always
            // throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
