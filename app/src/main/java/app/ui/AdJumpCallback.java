/*
 * Callback with one method, which openAppAd invokes after its app store step.
 */
package app.ui;

public interface AdJumpCallback {
    void onDone();
}
