/*
 * Callback that receives the new invite count as an int.
 */
package app.ui;

public interface OnInviteCountChangedListener {
    void onCountChanged(int count);
}
