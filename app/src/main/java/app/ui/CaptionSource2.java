/*
 * Contract for a caption source: text resource, state queries and toggling.
 */
package app.ui;

public interface CaptionSource2 {
    int getTextRes();

    boolean isEnabled();

    boolean isOn();

    boolean isSupported();

    void toggle();
}
