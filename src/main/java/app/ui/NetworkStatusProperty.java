/*
 * Read-only reference to PhoneNumberState.networkStatus through INSTANCE; get casts the target and
 * returns the status object unchanged.
 */
package app.ui;

public final class NetworkStatusProperty extends StatePropertyRef {
    public static final NetworkStatusProperty INSTANCE = new NetworkStatusProperty();

    public NetworkStatusProperty() {
        super(PhoneNumberState.class, "networkStatus", "getNetworkStatus()Lcom/ss/android/ugc/aweme/component/phone/PhoneNumberNetworkStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).networkStatus;
    }
}
