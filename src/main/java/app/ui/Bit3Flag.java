/*
 * Zero-argument function that reports whether bit 3 (mask 8) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit3Flag extends LambdaBase implements Function0 {
    public Bit3Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 8) == 8;
    }
}
