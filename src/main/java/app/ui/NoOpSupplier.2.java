/*
 * Zero-argument Kotlin function whose invoke does nothing and returns Unit, usable wherever a
 * no-op callback is required.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSupplier extends _0mlQ implements Function0 {
    public static final int INSTANCE = 0;

    static {
        new NoOpSupplier();
    }

    public NoOpSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
