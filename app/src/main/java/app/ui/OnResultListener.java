/*
 * Listener with two callbacks: one that receives a Conversation3 result and one for dismissal.
 */
package app.ui;

public interface OnResultListener {
    void onResult(Conversation3 conversation);
    void onDismiss();
}
