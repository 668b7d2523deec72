package app.ui;

/**
 * Provides the anchor's mob configuration.
 */
public interface AnchorMobConfigProvider {
    /**
     * May return null. ForwardingAnchor then treats it as absent and asks its delegate instead.
     */
    AnchorMobConfig getAnchorMobConfiguration();
}
