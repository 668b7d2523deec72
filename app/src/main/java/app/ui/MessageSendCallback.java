/*
 * Send callback taking a string, two maps and a suspend continuation; instances sit in
 * MessageListenerRegistry.listeners.
 */
package app.ui;

import java.util.Map;

public interface MessageSendCallback {
    Object invokeSend(String str, Map map, Map map2, SuspendLambda continuation);
}
