/*
 * Picks the PiP feed experiment key by device type. Pads read "enable_pip_feed_pad" and other
 * devices read "enable_pip_feed".
 */
package app.ui;

public final class PipFeedConfig {
    // Lazily resolved whether the device is a pad.
    public static final DeferredValue lazyPadEnabled = LazyFactory.create(new IsPadFunction());

    public static boolean readPadEnabled() {
        return ((Boolean) lazyPadEnabled.getValue()).booleanValue();
    }

    public static boolean isPipFeedEnabled() {
        // Both lookups pass 31744 and a default of 0. Only a positive value enables the feature,
        // so an unset key leaves it off.
        return readPadEnabled() ? ExperimentManager.getInstance().getIntValue(31744, 0, "enable_pip_feed_pad", false) > 0
                : ExperimentManager.getInstance().getIntValue(31744, 0, "enable_pip_feed", false) > 0;
    }
}
