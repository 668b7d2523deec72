package app.ui;

/**
 * Whether click listeners are wrapped before they are set on a view (the click wrap setting of
 * ClickWrapConfig, read once when this class loads; each name that the views read stands for it),
 * and the sequence counter and start time of the event session that the refer events carry.
 */
public final class FeatureFlags134 {
    public static final boolean enabled = ClickWrapConfig.enabled;
    public static final boolean ENABLED = enabled;
    public static final boolean CLICK_WRAPPER_ENABLED = enabled;
    public static final boolean canClick = enabled;
    public static final boolean clickTracking = enabled;
    public static final boolean clickWrapper = enabled;
    public static final boolean clickWrapperEnabled = enabled;
    public static final boolean enableClickWrapper = enabled;
    public static final boolean isClickWrapEnabled = enabled;
    public static final boolean listenerWrapEnabled = enabled;
    public static final boolean trackClicks = enabled;
    public static final boolean trackingEnabled = enabled;
    public static final boolean useClickWrapper = enabled;
    public static final boolean wrapClickListener = enabled;
    public static final boolean wrapClickListeners = enabled;
    public static final boolean wrapItemClicks = enabled;

    /** The sequence number of the next event of the session. */
    public static int seqCounter;

    /** Uptime milliseconds when the session started. */
    public static long startTime;

    private FeatureFlags134() {
    }
}
