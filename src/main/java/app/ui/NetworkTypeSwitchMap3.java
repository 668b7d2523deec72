/*
 * Table indexed by NetworkType ordinal: WIFI maps to 1, WIFI_24GHZ to 2, WIFI_5GHZ to 3, and every
 * other constant to the default 0, each set in its own try.
 */
package app.ui;

// Maps NetworkType ordinals to switch case indices.
public final class NetworkTypeSwitchMap3 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NetworkType.values().length];
        try {
            iArr[NetworkType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.WIFI_24GHZ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.WIFI_5GHZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
