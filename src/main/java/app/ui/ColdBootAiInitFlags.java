/*
 * Creates two lazies in its static initializer: the raw setting, and whether its lowest bit is
 * set.
 */
package app.ui;

public final class ColdBootAiInitFlags {
    public static final LazyValue value;
    public static final LazyValue bit1Set;

    static {
        value = LazyFactory.create(new ColdBootAiInitDelayFlag());
        bit1Set = LazyFactory.create(new ColdBootAiInitBit1Check());
    }
}
