package app.ui;

public final class NetworkTypeSwitchMap2 {
    /**
     * Maps each NetworkType3 ordinal to a case number: 2G=1, 3G=2, 4G=3, WIFI=4. Any other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$app$ui$NetworkType3;

    static {
        int[] map = new int[NetworkType3.values().length];
        // Each entry has its own try, so one absent constant zeroes only its own slot.
        try {
            map[NetworkType3.MOBILE_2G.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.MOBILE_3G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.MOBILE_4G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.WIFI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$app$ui$NetworkType3 = map;
    }
}
