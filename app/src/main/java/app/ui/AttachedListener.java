/*
 * Callback that receives an integer id when a view attaches to a window.
 */
package app.ui;

public interface AttachedListener {
    void onAttached(int i);
}
