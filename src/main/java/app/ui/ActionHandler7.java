/*
 * The contract for bridge actions: it receives params, extras and a communication context, and
 * produces a SeaPdpActionResult2 through the continuation.
 */
package app.ui;

import java.util.Map;

/**
 * Action Handler 接口
 */
public interface ActionHandler7 {
    Object handle(Map<String, ? extends Object> params, Map<String, ? extends Object> extras, SeaPdpCommunicationContext context, Continuation<? super SeaPdpActionResult2> $completion);
}
