package app.ui;

import kotlin.Lazy;
/**
 * Each bit flag reads flagsLazy, so all of them go through one shared deferred value.
 */
public final class ColdBootOptFlags {
    // Raw setting value; the other fields test single bits of it
    public static final Lazy flagsLazy = LazyFactory2.create(new ColdBootInflateFlag());
    public static final Lazy bit1Lazy = LazyFactory2.create(new ColdBootBit1Flag());
    public static final Lazy bit2Lazy = LazyFactory2.create(new ColdBootBit2Flag());
    public static final Lazy bit4Lazy = LazyFactory2.create(new ColdBootBit4Flag());
}
