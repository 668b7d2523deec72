/*
 * Receives the boolean result of a player resolution switch request.
 */
package app.ui;

public interface ResolutionSwitchCallback {
    void onSwitchResult(boolean hasSdOption);
}
