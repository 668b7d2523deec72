/*
 * Zero-argument Kotlin lambda whose invoke returns "Engine started" on each call; the static block
 * builds an instance it does not keep.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineStartedSupplier extends Lambda implements Function0 {
    public static final int DEFAULT_ID = 0;

    static {
        new EngineStartedSupplier();
    }

    public EngineStartedSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Engine started";
    }
}
