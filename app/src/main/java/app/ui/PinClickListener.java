/*
 * Callback interface with one no-argument method invoked for a pin click.
 */
package app.ui;

public interface PinClickListener {
    void onPinClick();
}
