/*
 * Zero-argument function that reports whether bit 0 (mask 1) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit0Flag extends LambdaBase implements Function0 {
    public Bit0Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 1) == 1;
    }
}
