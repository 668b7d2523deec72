package app.ui;

/**
 * Caches nearby_location_authorization_type at class initialization; its fourth argument is false,
 * unlike every other getInt lookup here.
 */
public final class NearbyLocationAuthorizationType {
    public final static int value;

    static {
        int value1 = NearbyLocationAuthorizationType.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "nearby_location_authorization_type", false);
    }
}
