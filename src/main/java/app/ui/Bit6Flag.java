/*
 * Zero-argument function that reports whether bit 6 (mask 64) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit6Flag extends LambdaBase implements Function0 {
    public Bit6Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 64) == 64;
    }
}
