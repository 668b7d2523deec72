/*
 * Room-scoped Integer setting under key network_quality, defaulting to 0, shared through a single
 * INSTANCE.
 */
package app.ui;

public final class NetworkQualitySetting extends FeatureSetting<Integer> {

    public static final NetworkQualitySetting INSTANCE = new NetworkQualitySetting();

    public NetworkQualitySetting() {
        super("network_quality", 0);
    }
}
