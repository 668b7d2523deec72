/*
 * Declares the callbacks a paywall slot uses for status, tracking and entry-source strings.
 */
package app.ui;

public interface PaywallCallbacks {
    void notifyStatus(boolean z);

    SearchTreeEntry getTracker();

    String getEnterFrom();

    String getFrom();
}
