package app.ui;

/**
 * The live UI kit's design settings: whether the host's font weights are ready. The theme overlays
 * are `LiveThemeManager`'s (`StaticInstanceHolder.instance`).
 */
public final class DesignManager {
    /** Set once the host's font weights are loaded; until then resources come from the host context. */
    public static volatile boolean fontWeightReady;
}
