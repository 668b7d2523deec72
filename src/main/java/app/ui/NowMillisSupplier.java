/*
 * Kotlin zero-argument function returning the current wall-clock time in milliseconds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NowMillisSupplier extends FunctionReferenceBase implements Function0<Long> {
    public static final NowMillisSupplier instance = new NowMillisSupplier();

    public NowMillisSupplier() {
        super(0, TimeSource.class, "nowMs", "nowMs()J", 1);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        // Reads System.currentTimeMillis on each call, so values follow system clock changes and
        // can go backwards.
        return Long.valueOf(System.currentTimeMillis());
    }
}
