/*
 * Creates an AtomicCounter constructed with -1 on each invoke, serving as the lazy initializer of
 * InboxStats.exposureCounter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExposureCounterFactory extends Lambda implements Function0<AtomicCounter> {

    public ExposureCounterFactory() {
        super(0);
    }

    public final AtomicCounter invoke() {
        return new AtomicCounter(-1);
    }
}
