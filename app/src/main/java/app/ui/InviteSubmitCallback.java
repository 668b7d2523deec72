/*
 * Single-method callback fired when an invite submission completes.
 */
package app.ui;

public interface InviteSubmitCallback {
    void onComplete();
}
