/*
 * Deferred builder, run as a zero-argument Kotlin function, that packs a dialog name and a
 * PageProp into a new JSONObject. The Bundle field is always null here. Any throwable is rethrown
 * as is.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.btm.api.PageProp;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DialogPagePropJson extends LambdaBase<Object> implements Function0<Object> {
    public final String dialog;
    public final Bundle savedInstanceState;
    public final PageProp pageProp;

    @Override
    public final Object invoke() {
        try {
            JSONObject json = new JSONObject();
            String dialog = this.dialog;
            Bundle savedInstanceState = this.savedInstanceState;
            PageProp pageProp = this.pageProp;
            // A null dialog or pageProp drops its key, since org.json's put removes the mapping
            // for a null value.
            json.put("dialog", dialog);
            // The constructor always sets savedInstanceState to null, so this key always holds the
            // string "null".
            json.put("savedInstanceState", String.valueOf(savedInstanceState));
            json.put("pageProp", pageProp);
            return json;
        } catch (Throwable t) {
            // The generic cast lets a checked JSONException leave invoke without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike the activity and fragment variants, this constructor takes no Bundle.
     */
    public DialogPagePropJson(String dialog, PageProp pageProp) {
        super(0);
        this.dialog = dialog;
        this.savedInstanceState = null;
        this.pageProp = pageProp;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
