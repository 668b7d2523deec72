package app.ui;

/**
 * The live UI kit's design settings: whether the host's font weights are ready, and the theme
 * overlay that light pages wrap the host context with.
 */
public final class DesignManager {
    /** Set once the host's font weights are loaded; until then resources come from the host context. */
    public static volatile boolean fontWeightReady;

    /** The light theme overlay that the host sets; 0 until it does. */
    public volatile int lightOverlayRes;

    /** The host's light overlay, or the platform's light overlay while the host has set none. */
    public final int getLightThemeOverlay() {
        return lightOverlayRes != 0 ? lightOverlayRes : android.R.style.ThemeOverlay_Material_Light;
    }
}
