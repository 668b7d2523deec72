/*
 * Caches the pitaya_restruct_init setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PitayaRestructInitHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new PitayaRestructInitFlag());
}
