package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Provides the base URL for the Tako API.
 */
public final class TakoBaseUrlProvider extends LambdaBase implements Function0 {

    public TakoBaseUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the same constant string on every call.
        return "https://api.example/";
    }
}
