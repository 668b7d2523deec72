/*
 * Lists the three stable-ID modes held by AdapterConfig and AdapterStableIdConfig.
 */
package app.ui;

public enum StableIdMode {
    NO_STABLE_IDS,
    ISOLATED_STABLE_IDS,
    SHARED_STABLE_IDS
}
