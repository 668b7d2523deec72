/*
 * One-boolean callback; BackgroundSwitchListener implements it to react to background switches.
 */
package app.ui;

public interface BooleanCallback10 {

    void onChanged(boolean value);
}
