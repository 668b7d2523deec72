package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
/**
 * Each bit flag reads flagsLazy, so all of them go through one shared deferred value.
 */
public final class ColdBootOptFlags {
    // Raw setting value; the other fields test single bits of it
    public static final Lazy flagsLazy = LazyKt.lazy(new ColdBootInflateFlag());
    public static final Lazy bit1Lazy = LazyKt.lazy(new ColdBootBit1Flag());
    public static final Lazy bit2Lazy = LazyKt.lazy(new ColdBootBit2Flag());
    public static final Lazy bit4Lazy = LazyKt.lazy(new ColdBootBit4Flag());
}
