/*
 * Listener with an exit notification and a change notification carrying two strings.
 */
package app.ui;

public interface StateListener12 {
    void onExit();

    void onChanged(String state1, String state2);
}
