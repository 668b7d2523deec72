package app.ui;

/**
 * Table from NetworkType8 ordinal to a case number from 1 to 8, built once when the class loads.
 */
public final class NetworkSwitchMap {
    public static final int[] networkTypeSwitch;

    static {
        // Sized by the enum, so an unlisted constant would read 0; numbers follow this listing,
        // not declaration order, e.g. WIFI (ordinal 2) maps to 4.
        int[] networkTypes = new int[NetworkType8.values().length];
        networkTypes[NetworkType8.NONE.ordinal()] = 1;
        networkTypes[NetworkType8.UNKNOWN.ordinal()] = 2;
        networkTypes[NetworkType8.MOBILE_UNKNOWN.ordinal()] = 3;
        networkTypes[NetworkType8.WIFI.ordinal()] = 4;
        networkTypes[NetworkType8.MOBILE_2G.ordinal()] = 5;
        networkTypes[NetworkType8.MOBILE_3G.ordinal()] = 6;
        networkTypes[NetworkType8.MOBILE_4G.ordinal()] = 7;
        networkTypes[NetworkType8.MOBILE_5G.ordinal()] = 8;
        networkTypeSwitch = networkTypes;
    }
}
