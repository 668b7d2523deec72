/*
 * Declares a change callback with two strings and an exit callback.
 */
package app.ui;

public interface StateListener18 {
    void onChanged(String str, String str2);

    void onExit();
}
