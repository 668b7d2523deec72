/*
 * Exposes a singleton and an API host string that is read once, when the class first initializes.
 */
package app.ui;

public final class AIGCNetworkConfig {

    public static final AIGCNetworkConfig INSTANCE = new AIGCNetworkConfig();
    public static final String apiHost;

    static {
        ServiceLocator.getLocator().getApplicationService();
        apiHost = ApiHostProvider.getApiHost();
    }
}
