/*
 * Zero-argument function whose invoke returns whatever ColdStartChecker.get() yields.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInvokeFunction extends LambdaBase implements Function0 {
    public DefaultInvokeFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColdStartChecker.get();
    }
}
