/*
 * Kotlin no-argument callback returning, as a boxed Boolean, whether bit value 8 is set in
 * ThreadPoolFlags.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag8Check2 extends LambdaBase implements Function0 {
    public Flag8Check2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((ThreadPoolFlags.getFlags() & 8) == 8);
    }
}
