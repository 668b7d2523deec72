/*
 * Lazily holds the pitaya_pre_init_delay integer, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PitayaPreInitDelayHolder {
    public static final Lazy value = LazyKt.lazy(new PitayaPreInitDelaySupplier());
}
