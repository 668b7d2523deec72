/*
 * Immutable pair of a stable-ID flag and a StableIdMode; DEFAULT_CONFIG sets the flag to true with
 * mode NO_STABLE_IDS.
 */
package app.ui;

public final class AdapterConfig {
    public final boolean hasStableIds;
    public final StableIdMode stableIdMode;
    public static final AdapterConfig DEFAULT_CONFIG =
            new AdapterConfig(true, StableIdMode.NO_STABLE_IDS);

    public AdapterConfig(boolean hasStableIds, StableIdMode stableIdMode) {
        this.hasStableIds = hasStableIds;
        this.stableIdMode = stableIdMode;
    }
}
