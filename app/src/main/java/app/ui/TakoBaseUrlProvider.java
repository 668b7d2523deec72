package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the base URL for the Tako API.
 */
public final class TakoBaseUrlProvider extends Lambda implements Function0 {

    public TakoBaseUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the same constant string on every call.
        return "https://api.example/";
    }
}
