package app.ui;

/**
 * Network kinds; their ordinals index NetworkSwitchMap, so reordering changes that lookup.
 */
public enum NetworkType8 {
    NONE,
    UNKNOWN,
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G,
    MOBILE_UNKNOWN
}
