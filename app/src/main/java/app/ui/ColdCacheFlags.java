/*
 * Distinct power-of-two masks, so several can be OR-ed into one int and each tested with &.
 */
package app.ui;

public final class ColdCacheFlags {
    public static final int BIT_2 = 2;
    public static final int BIT_4 = 4;
    public static final int BIT_8 = 8;
    public static final int BIT_16 = 16;
    public static final ColdCacheFlags INSTANCE = new ColdCacheFlags();
}
