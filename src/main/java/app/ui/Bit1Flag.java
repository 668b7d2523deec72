/*
 * Zero-argument function that reports whether bit 1 (mask 2) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit1Flag extends LambdaBase implements Function0 {
    public Bit1Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 2) == 2;
    }
}
