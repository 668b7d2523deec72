/*
 * Switch lookup table indexed by ConsentRegion ordinal: KR maps to case 1, EU to 2 and US to 3,
 * and every other region keeps the array default 0.
 */
package app.ui;

public final class RegionOrdinalMapA {
    public static final int[] $SwitchMap$X$ConsentRegion;

    static {
        int[] mapping = new int[ConsentRegion.values().length];
        // Constants missing at runtime are skipped
        try {
            mapping[ConsentRegion.KR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.EU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.US.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$ConsentRegion = mapping;
    }
}
