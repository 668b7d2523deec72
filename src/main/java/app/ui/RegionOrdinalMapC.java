/*
 * Switch lookup table indexed by ConsentRegion ordinal, covering five regions: US 1, EU 2, KR 3,
 * ROW 4, UNKNOWN 5. Its case numbers differ from RegionOrdinalMapA and B, where KR is 1 and US is
 * 3, so the tables are not interchangeable.
 */
package app.ui;

public final class RegionOrdinalMapC {
    public static final int[] $SwitchMap$X$ConsentRegion;

    static {
        int[] mapping = new int[ConsentRegion.values().length];
        // Constants missing at runtime are skipped
        try {
            mapping[ConsentRegion.US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.EU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.KR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.ROW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsentRegion.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$ConsentRegion = mapping;
    }
}
