/*
 * Callback that receives a chat event as an integer code plus a name and a value.
 */
package app.ui;

public interface ChatEventListener {

    void onEvent(int code, String name, String value);
}
