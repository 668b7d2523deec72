/*
 * Declares one callback that receives a single string event argument.
 */
package app.ui;

public interface EventCallback {
    void onEvent(String str);
}
