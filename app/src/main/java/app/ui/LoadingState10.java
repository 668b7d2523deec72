/*
 * Provides one shared loading-state instance that extends StateMarker3.
 */
package app.ui;

public final class LoadingState10 extends StateMarker3 {
    public static final LoadingState10 INSTANCE = new LoadingState10();
}
