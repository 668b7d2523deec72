/*
 * Registers a page-level event listener for a container-hosted view. Each call records a
 * subscriber id and trigger under the event in the container's page map. The first subscriber for
 * an event creates a dispatcher, caches it in the container's page cache and subscribes it on the
 * event bus. That dispatcher later reads the page map to fire every stored trigger.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenBridgeMethod implements ActionHandler7 {
  @Override
  public Object handle(Map<String, ? extends Object> data, Map<String, ? extends Object> api,
      SeaPdpCommunicationContext context, ResultContinuation<? super SeaPdpActionResult2> continuation) {
    Object eventValue = (data != null ? data.get("event") : null);
    String event = (eventValue instanceof String) ? (String)eventValue : null;
    // Without a string id a random UUID is used, so each such call adds a new subscriber instead
    // of replacing one.
    Object subscribeId = (data != null ? data.get("subscribe_id") : null);
    if(!(subscribeId instanceof String) || (subscribeId == null)) {
      subscribeId = UUID.randomUUID().toString();
    }
    Object triggerValue = (data != null ? data.get("trigger") : null);
    String trigger = (triggerValue instanceof String) ? (String)triggerValue : null;
    Object returnKeyValue = (data != null ? data.get("return_key") : null);
    String returnKey = (returnKeyValue instanceof String) ? (String)returnKeyValue : null;
    // Event is checked before trigger, so a request missing both reports the event error.
    if((event == null) || (event.length() == 0)) {
      return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "event is null", null, 4);
    }
    else if((trigger != null && trigger.length() != 0)) {
      // Assumes a non-null context. The container is held by reference and may already be gone,
      // which gives the not-found result.
      Reference containerRef = context.containerRef;
      DynamicContainer container = (containerRef != null ? (DynamicContainer)containerRef.get() : null);
      SeaPdpMynaContainer mynaContainer = null;
      if(container instanceof SeaPdpMynaContainer) {
        mynaContainer = (SeaPdpMynaContainer)container;
      }
      if(mynaContainer != null) {
        ConcurrentHashMap pageMap = mynaContainer.getPageMap();
        Object triggerMap = pageMap.get(event);
        if(triggerMap == null) {
          ConcurrentHashMap newMap = new ConcurrentHashMap();
          // putIfAbsent makes concurrent first calls share one trigger map instead of overwriting
          // each other.
          Object existing = pageMap.putIfAbsent(event, newMap);
          triggerMap = (existing != null ? existing : newMap);
        }
        ConcurrentHashMap subscribers = (ConcurrentHashMap)triggerMap;
        // A repeated subscribe id keeps its first trigger. For example, ids a then b on one event
        // give sizes 1 then 2, so only the call for a creates a dispatcher.
        if(subscribers.get(subscribeId) == null) {
          subscribers.put(subscribeId, trigger);
          // Only the first subscriber of an event registers a listener on the event bus.
          if(subscribers.size() == 1) {
            ActionChainSDKContext actionContext = context.actionChainSDKContext;
            PdpEventDispatcher dispatcher = new PdpEventDispatcher(returnKey, mynaContainer, context, actionContext);
            ((ConcurrentHashMap)mynaContainer.pageCacheLazy.getValue()).put(event, dispatcher);
            EventBus4.getInstance().subscribe(event, dispatcher);
          }
        }
        return new SeaPdpActionResult2(null, null, null, 7);
      }
      return new SeaPdpActionResult2(BridgeStatus.DYNAMIC_CONTAINER_NOT_FOUND, "cannot get SeaPdpMynaContainer", null, 4);
    }
    else {
      return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "trigger is null", null, 4);
    }
  }
}
