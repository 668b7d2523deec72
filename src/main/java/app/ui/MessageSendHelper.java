/*
 * Sends a message through the bridge on the main dispatcher, passing Long.MAX_VALUE and true along
 * with the caller's handler and callback.
 */
package app.ui;

public final class MessageSendHelper {
    public static void send(JsBridge bridge, Object wsHandler, String message, ThreeArgCallback callback) {
        bridge.requestData(wsHandler, message, CoroutineDispatchers.mainDispatcher, 9223372036854775807L, true, callback);
    }
}
