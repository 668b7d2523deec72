/*
 * Kotlin lazy values computed once on first use: the flags number from
 * LowEndScrollDowngradeProvider, and booleans for its bit 0 and bit 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyFlagsHolder3 {

    public static final Lazy flagsLazy = LazyKt.lazy(new LowEndScrollDowngradeProvider());
    public static final Lazy bit0Three = LazyKt.lazy(new LazyFlagBit0Three());
    public static final Lazy bit1Two = LazyKt.lazy(new LazyFlagBit1Two());
}
