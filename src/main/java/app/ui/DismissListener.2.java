/*
 * Callback that SwipeDismissContainer fires when a downward swipe passes its threshold.
 */
package app.ui;

public interface DismissListener {
    void onDismiss();
}
