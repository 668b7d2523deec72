/*
 * Kotlin no-argument callback returning, as a boxed Boolean, whether bit value 16 is set in
 * ThreadPoolFlags.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag16Check2 extends LambdaBase implements Function0 {
    public Flag16Check2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((ThreadPoolFlags.getFlags() & 16) == 16);
    }
}
