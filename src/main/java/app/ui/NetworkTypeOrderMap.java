package app.ui;

public final class NetworkTypeOrderMap {
    /**
     * Same layout as NetworkTypeSwitchMap2 but numbered WIFI=1, 2G=2, 3G=3, 4G=4. Any other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$app$ui$NetworkType3;

    static {
        int[] map = new int[NetworkType3.values().length];
        // Separate try blocks keep one absent constant from skipping the entries after it.
        try {
            map[NetworkType3.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.MOBILE_2G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.MOBILE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[NetworkType3.MOBILE_4G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$app$ui$NetworkType3 = map;
    }
}
