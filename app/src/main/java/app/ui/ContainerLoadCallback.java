/*
 * Callback that a dynamic container's load listeners use to report load start, success, failure
 * and completed performance reporting.
 */
package app.ui;

public interface ContainerLoadCallback {
    void onLoadSucceeded();

    /**
     * The argument is the error message from the load failure and can be null.
     */
    void onLoadFailed(String str);

    void onLoadStarted();

    void onPerfReported();
}
