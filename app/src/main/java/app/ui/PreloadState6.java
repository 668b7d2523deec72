/*
 * Holds a done flag and two load results as volatile fields for cross-thread visibility.
 */
package app.ui;

public final class PreloadState6 {
    public volatile boolean done;
    public volatile LoadMoreParam lastResult;
    public volatile LoadMoreParam pendingResult;
}
