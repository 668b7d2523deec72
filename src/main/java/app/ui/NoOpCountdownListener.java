/*
 * ModeratorWidgetListener whose only event method does nothing.
 */
package app.ui;

public final class NoOpCountdownListener implements ModeratorWidgetListener {
    @Override
    public final void onWidgetEvent() {
    }
}
