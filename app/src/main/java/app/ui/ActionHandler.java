/*
 * Contract for action handlers that take an argument map and a continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import java.util.Map;

public interface ActionHandler {
    Object handle(Map map, Continuation continuation);
}
