/*
 * Zero-argument function that reports whether bit 2 (mask 4) of StatusFlags.getFlags() is set, as
 * a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit2Flag extends LambdaBase implements Function0 {
    public Bit2Flag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StatusFlags.getFlags() & 4) == 4;
    }
}
