package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new default Gson instance on every call.
 */
public final class GsonFactory3 extends LambdaBase implements Function0 {
    public GsonFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
