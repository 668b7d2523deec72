/*
 * Deferred builder, run as a zero-argument Kotlin function, that packs a fragment name, its
 * saved-state Bundle and a PageProp into a new JSONObject on each invoke. Any throwable is
 * rethrown as is.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.btm.api.PageProp;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FragmentPagePropJson extends LambdaBase<Object> implements Function0<Object> {
    public final String fragment;
    public final Bundle savedInstanceState;
    public final PageProp pageProp;

    @Override
    public final Object invoke() {
        try {
            JSONObject json = new JSONObject();
            String fragment = this.fragment;
            Bundle savedInstanceState = this.savedInstanceState;
            PageProp pageProp = this.pageProp;
            // A null fragment or pageProp leaves its key out, because org.json's put removes the
            // mapping when the value is null.
            json.put("fragment", fragment);
            // String.valueOf turns a null Bundle into the text "null" rather than omitting the
            // key.
            json.put("savedInstanceState", String.valueOf(savedInstanceState));
            json.put("pageProp", pageProp);
            return json;
        } catch (Throwable t) {
            // The generic cast in sneakyThrow lets a checked JSONException escape invoke without a
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    public FragmentPagePropJson(String fragment, Bundle savedInstanceState, PageProp pageProp) {
        super(0);
        this.fragment = fragment;
        this.savedInstanceState = savedInstanceState;
        this.pageProp = pageProp;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
