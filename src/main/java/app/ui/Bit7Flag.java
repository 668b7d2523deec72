/*
 * Zero-argument function that reports whether bit 7 (mask 128) of StatusFlags.getFlags() is set,
 * as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit7Flag extends LambdaBase implements Function0 {
    public Bit7Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 128) == 128;
    }
}
