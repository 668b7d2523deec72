/*
 * Readiness signal; the implementations here set a fragment flag and record a tracker mark.
 */
package app.ui;

public interface ReadyCallback {
    void onReady();
}
