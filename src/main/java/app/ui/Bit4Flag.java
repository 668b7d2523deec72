/*
 * Zero-argument function that reports whether bit 4 (mask 16) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit4Flag extends LambdaBase implements Function0 {
    public Bit4Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 16) == 16;
    }
}
