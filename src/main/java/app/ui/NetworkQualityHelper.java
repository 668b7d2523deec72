/*
 * Converts the app's current network type into a small integer quality code.
 */
package app.ui;

public final class NetworkQualityHelper {
    public static final NetworkQualityHelper INSTANCE = new NetworkQualityHelper();

    /**
     * WIFI gives 1, 2G gives 2, 3G gives 3 and 4G gives 4; any other network type gives 0.
     */
    public static int getNetworkQuality(NetworkQualityHelper networkQualityHelper) {
        AppContextHolder20.INSTANCE.getClass();
        NetworkType3 networkType = NetworkUtils7.getNetworkType(AppContextHolder20.getContext());
        // Throws NullPointerException if the helper passed in is null.
        networkQualityHelper.getClass();
        // A null network type would make this switch throw NullPointerException.
        switch (networkType) {
            case WIFI:
                return 1;
            case MOBILE_2G:
                return 2;
            case MOBILE_3G:
                return 3;
            case MOBILE_4G:
                return 4;
            default:
                return 0;
        }
    }
}
