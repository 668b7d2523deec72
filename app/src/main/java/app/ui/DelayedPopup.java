/*
 * Contract for a popup that is shown after a delay and hidden on demand.
 */
package app.ui;

public interface DelayedPopup extends ComponentMarker {

    void showWithDelay(int otherShowingEffect, long delay);

    void hide();
}
