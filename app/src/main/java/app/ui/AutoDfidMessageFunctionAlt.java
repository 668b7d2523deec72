package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces the same text as AutoDfidMessageFunction, lazily, prefixed with "autoDFID: ".
 */
public final class AutoDfidMessageFunctionAlt extends LambdaBase implements Function0 {
    public final String message;

    @Override
    public final Object invoke() {
        return "autoDFID: " + this.message;
    }

    public AutoDfidMessageFunctionAlt(String message) {
        super(0);
        this.message = message;
    }
}
