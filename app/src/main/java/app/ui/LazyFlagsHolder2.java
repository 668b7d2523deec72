/*
 * Kotlin lazy values, each computed once on first getValue: the flags number from
 * InterceptorOptSwitchesProvider, and two booleans for its bits 0 and 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyFlagsHolder2 {

    public static final Lazy flagsLazy = LazyKt.lazy(new InterceptorOptSwitchesProvider());
    public static final Lazy bit0Set = LazyKt.lazy(new LazyFlagBit0Set());
    public static final Lazy bit1Set = LazyKt.lazy(new LazyFlagBit1Set());
}
