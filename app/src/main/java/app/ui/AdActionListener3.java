/*
 * Receives show and hide callbacks for an ad; hiding does nothing.
 */
package app.ui;

public class AdActionListener3 {
    public void onHide() {
    }

    public void onShow() {
        throw null;
    }
}
