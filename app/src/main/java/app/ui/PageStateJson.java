/*
 * Each invoke builds a new JSONObject from the captured page name, the saved-state Bundle and the
 * device's SDK level.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PageStateJson extends Lambda<Object> implements Function0<Object> {
    public final String page;
    public final Bundle outState;

    public PageStateJson(String page, Bundle outState) {
        super(0);
        this.page = page;
        this.outState = outState;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject jsonObject = new JSONObject();
            String page = this.page;
            Bundle bundle = this.outState;
            jsonObject.put("page", page);
            jsonObject.put("outState", bundle);
            jsonObject.put("sdk_int", Build.VERSION.SDK_INT);
            return jsonObject;
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, which invoke cannot declare, so
            // rethrow passes it on unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
