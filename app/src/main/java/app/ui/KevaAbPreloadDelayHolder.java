/*
 * Shares one lazy keva_and_ab_preload_delay int, read on first getValue and reused by the bit 1, 2
 * and 4 readers.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class KevaAbPreloadDelayHolder {
    public static final KevaAbPreloadDelayHolder INSTANCE = new KevaAbPreloadDelayHolder();
    public static final Lazy kevaAbPreloadDelay$delegate = LazyKt.lazy(new KevaAbPreloadDelayReader());
}
