/*
 * Zero-argument Kotlin function object that builds and returns a new default-configured Gson
 * instance on every invocation, sharing nothing between calls.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory3 extends Lambda implements Function0 {
    public GsonFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
