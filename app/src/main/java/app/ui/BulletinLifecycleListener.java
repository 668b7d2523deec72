/*
 * Receives start and stop notices, which BulletinPopupDialogView sends when its view attaches and
 * detaches.
 */
package app.ui;

/** 简单说明：Start/stop listener. */
public interface BulletinLifecycleListener {
    void onStart();
    void onStop();
}
