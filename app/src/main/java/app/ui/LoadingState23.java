/*
 * Memberless singleton subclass of PreloadState7 for the loading state.
 */
package app.ui;

public final class LoadingState23 extends PreloadState7 {
    public static final LoadingState23 INSTANCE = new LoadingState23();
}
