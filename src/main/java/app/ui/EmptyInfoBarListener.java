/*
 * Implements EventTracker5 with show and hide callbacks that both do nothing.
 */
package app.ui;

public final class EmptyInfoBarListener implements EventTracker5 {
    @Override
    public void onShow() {
        // No-op
    }

    @Override
    public void onHide() {
        // No-op
    }
}
