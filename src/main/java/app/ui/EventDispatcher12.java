/*
 * Dispatches a named event with parameters, a payload, a context and a completion callback.
 */
package app.ui;

import java.util.Map;

public interface EventDispatcher12 {
    void dispatchEvent(String event, Map params, Object payload, ActionChainSDKContext context, ActionChainCallback callback);
}
