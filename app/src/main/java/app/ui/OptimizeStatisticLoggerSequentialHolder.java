/*
 * Caches the optimize_statisticloggersequential setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OptimizeStatisticLoggerSequentialHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new OptimizeStatisticLoggerSequentialFlag());
}
