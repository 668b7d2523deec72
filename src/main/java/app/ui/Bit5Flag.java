/*
 * Zero-argument function that reports whether bit 5 (mask 32) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit5Flag extends LambdaBase implements Function0 {
    public Bit5Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 32) == 32;
    }
}
