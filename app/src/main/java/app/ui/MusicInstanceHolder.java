/*
 * Exposes one shared AnchorDiffCallback, created when the class loads.
 */
package app.ui;

public final class MusicInstanceHolder {

    public static final AnchorDiffCallback instance = new AnchorDiffCallback();
}
