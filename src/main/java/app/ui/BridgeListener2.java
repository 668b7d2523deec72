/*
 * Listener called with a wrapped JSON message and a string naming its sender.
 */
package app.ui;

public interface BridgeListener2 {
	void onEvent(JsonObjectWrapper message, String sender);
}
