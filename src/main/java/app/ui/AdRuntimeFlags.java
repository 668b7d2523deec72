/*
 * Static flags shared across the ad code, a lazily computed path from PathProvider, and a shared
 * lock; only releaseMode, debugMode and lock are volatile.
 */
package app.ui;

public final class AdRuntimeFlags {
    public static boolean cacheReady;
    public static boolean initialized;
    public static final DeferredValue2 lazyPath = LazyFactory2.create(new PathProvider());

    public static volatile boolean releaseMode;
    public static volatile boolean debugMode;
    public static boolean geckoInitialized;

    public static volatile Object lock = new Object();
}
