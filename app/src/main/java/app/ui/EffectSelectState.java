/*
 * Empty interface typing the state values that EffectSelectBottomWidgetCoroutine receives and
 * tests.
 */
package app.ui;

public interface EffectSelectState {
}
