/*
 * Callback contract made of a readiness check plus status reports, each carrying text, a progress
 * value and an error flag.
 */
package app.ui;

public interface LinkStatusListener {
    boolean isReady();
    void reportStatus(String status, float progress, boolean isError);
}
