/*
 * Publishes a zero-length scene name array, so any loop over it runs no iterations.
 */
package app.ui;

public final class AdjustOpacityScenes {
    public static final String[] sceneNames = new String[0];
}
