/*
 * A two-argument callback that links import progress to a CountDownLatch held by whoever created
 * it. Every call forwards progress, and only a first argument of exactly zero releases one count.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LatchProgressCallback implements Function2 {
    public final CreativeMediaImporter importer;
    public final CountDownLatch latch;

    public LatchProgressCallback(CreativeMediaImporter creativeMediaImporter, CountDownLatch countDownLatch) {
        this.importer = creativeMediaImporter;
        this.latch = countDownLatch;
    }

    // Forwards the second value as progress and releases the latch once the first value reaches zero.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Numbers: any other type throws ClassCastException, and a null
        // throws NullPointerException.
        long longValue = ((Number) obj).longValue();
        this.importer.updateProgressByTime(((Number) obj2).longValue());
        // Each zero arrival counts down once, so a latch created with a count of 1 opens on the
        // first zero.
        if (longValue == 0) {
            this.latch.countDown();
        }
        return Unit.INSTANCE;
    }
}
