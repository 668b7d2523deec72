/*
 * Zero-argument Kotlin function that returns a freshly constructed BehaviorSubject2 each time
 * invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentQueueFactory extends Lambda implements Function0 {
    public ConcurrentQueueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BehaviorSubject2();
    }
}
