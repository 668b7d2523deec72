package app.ui;

/**
 * Holds the runtime and its API registry, two event handles that start null, and maps network
 * types to the names sent in network replies.
 */
public final class NetworkStatusHandler {
    public final ApiRegistry apiRegistry;
    public final ModuleRegistry2 runtime;
    public EventHandle eventHandle;
    public EventHandle pendingEventHandle;

    public NetworkStatusHandler(final ModuleRegistry2 runtime) {
        this.runtime = runtime;
        final ApiRegistry aipProvider = runtime.apiRegistry;
        this.apiRegistry = aipProvider;
    }

    /**
     * MOBILE_UNKNOWN and UNKNOWN both give "unknown", so a reply cannot tell them apart; a null
     * type throws NullPointerException at the switch, and the default throws for any other value.
     */
    public static String networkTypeName(NetworkType8 networkType) {
        switch (networkType) {
            case WIFI:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            case MOBILE_UNKNOWN:
            case UNKNOWN:
                return "unknown";
            case NONE:
                return "none";
            default:
                throw new NoWhenBranchException();
        }
    }

}
