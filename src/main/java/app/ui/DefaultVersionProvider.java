/*
 * Zero-argument function returning StrategyApiHolder.version, which that holder's static block
 * sets to 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultVersionProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StrategyApiHolder.version;
    }

    public DefaultVersionProvider() {
        super(0);
    }
}
