/*
 * Card action listener that adds one extra no-argument event callback.
 */
package app.ui;

public interface ExtendedCallback extends CardActionListener {
    void onExtendedEvent();
}
