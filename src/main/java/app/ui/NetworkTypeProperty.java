/*
 * A property reference that returns the networkType field of a TopStatusBarState as it is. The
 * descriptor names a NetworkType object, so no boxing is needed.
 */
package app.ui;

public final class NetworkTypeProperty extends PropertyRef {
    public static final NetworkTypeProperty INSTANCE = new NetworkTypeProperty();

    public NetworkTypeProperty() {
        super(TopStatusBarState.class, "networkType", "getNetworkType()Lcom/ss/android/ugc/aweme/feed/landscape/cell/assem/top/NetworkType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TopStatusBarState) obj).networkType;
    }
}
