/*
 * Fixes the Logger23 constructor arguments to "explore" and "image_preload" and adds nothing else.
 */
package app.ui;

public final class ExploreImagePreloadSettings extends Logger23 {
    public ExploreImagePreloadSettings() {
        super("explore", "image_preload");
    }
}
