/*
 * Holds four static volatile boolean flags, so a write on one thread is visible to reads on other
 * threads.
 */
package app.ui;

public final class SafFeatureFlags {
    public static volatile boolean sceneReady;
    public static volatile boolean sceneStarted;
    public static volatile boolean preloadFinished;
    public static volatile boolean preloadStarted;
}
