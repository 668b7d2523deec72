/*
 * Publishes a zero-length scene name array, so callers see no scenes.
 */
package app.ui;

public final class MagicCutoutScenes {
    public static final String[] sceneNames = new String[0];
}
