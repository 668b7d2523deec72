/*
 * No-argument Kotlin function that returns BottomTabOperator's static default tab options key on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultsSupplier extends LambdaBase implements Function0 {
    public final BottomTabOperator source;
    public DefaultsSupplier(BottomTabOperator s) { super(0); this.source = s; }

    @Override
    public final Object invoke() {
        return BottomTabOperator.getDefaultTabOptionsKey();
    }
}
