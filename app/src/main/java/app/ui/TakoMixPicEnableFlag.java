/*
 * Caches the supplier's Integer in a Lazy, computed on the first read of value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TakoMixPicEnableFlag {
    public static final Lazy<Integer> value = LazyKt.lazy(new TakoMixPicEnable());
}
