/*
 * Mutable holder with a volatile shared-instance slot, a scene key string and a SceneHandle.
 */
package app.ui;

public final class SceneConfigHolder2 {
    public static volatile SceneConfigHolder2 instance;
    public String sceneKey;
    public SceneHandle scene;
}
