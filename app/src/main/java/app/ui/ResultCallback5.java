/*
 * Callback that receives either a string result together with a BulletinStateCallback, or a close
 * notice.
 */
package app.ui;

public interface ResultCallback5 {
    void onResult(String str, BulletinStateCallback callback);

    void onClose();
}
