/*
 * Declares a single no-argument callback, onPaywallChanged, for implementers to receive change
 * notifications.
 */
package app.ui;

public interface PaywallListener2 {
    void onPaywallChanged();
}
