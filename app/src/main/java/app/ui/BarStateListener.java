/*
 * Declares a two-method callback for a bar being hidden or shown.
 */
package app.ui;

public interface BarStateListener {
    public void onHidden();

    public void onShown();
}
