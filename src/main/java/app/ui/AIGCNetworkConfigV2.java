/*
 * Exposes a singleton and an API host string that is read once, when the class first initializes.
 */
package app.ui;

public final class AIGCNetworkConfigV2 {

    public static final AIGCNetworkConfigV2 INSTANCE = new AIGCNetworkConfigV2();
    public static final String apiHost;

    static {
        ServiceLocator.getLocator().getApplicationService();
        apiHost = ApiHostProvider.getApiHost();
    }

}
