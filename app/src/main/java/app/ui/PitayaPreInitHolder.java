/*
 * Caches the pitaya_pre_init setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PitayaPreInitHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new PitayaPreInitFlag());
}
