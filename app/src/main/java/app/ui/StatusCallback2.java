/*
 * Single-method callback, notified without arguments when some status changes.
 */
package app.ui;

public interface StatusCallback2 {

    void onStatusChanged();
}
