/*
 * Maps CacheLifetime2 ordinals to switch case numbers: LONG gives 1, SHORT gives 2, and every
 * other constant stays 0.
 */
package app.ui;

public final class CacheLifetimeSwitchMap {
    public static final int[] $SwitchMap$X$CacheLifetime2 = new int[CacheLifetime2.values().length];

    static {
        $SwitchMap$X$CacheLifetime2[CacheLifetime2.LONG.ordinal()] = 1;
        $SwitchMap$X$CacheLifetime2[CacheLifetime2.SHORT.ordinal()] = 2;
    }
}
