/*
 * Supplies a log message on demand: invoking it returns the stored message with the prefix
 * "autoDFID: " added in front.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoDfidMessageFunction extends Lambda implements Function0 {
    public final String message;

    @Override
    public final Object invoke() {
        return "autoDFID: " + this.message;
    }

    public AutoDfidMessageFunction(String message) {
        super(0);
        this.message = message;
    }
}
