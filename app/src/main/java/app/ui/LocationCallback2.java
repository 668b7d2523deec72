/*
 * Callback pair for the outcome of a location load, each method taking a single string.
 */
package app.ui;

public interface LocationCallback2 {
    void onLocationLoaded(String str);

    void onLocationFailed(String str);
}
