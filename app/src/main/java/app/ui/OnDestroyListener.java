/*
 * Single-method destruction callback; LifecycleViewHolder2 collects instances in
 * onDestroyListeners.
 */
package app.ui;

public interface OnDestroyListener {
    void onDestroy();
}
