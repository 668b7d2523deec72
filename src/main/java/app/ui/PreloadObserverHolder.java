/*
 * Holds one shared PreloadChangeObserver, created when the class initializes.
 */
package app.ui;

public final class PreloadObserverHolder {
    public static final PreloadChangeObserver observer = new PreloadChangeObserver();
}
