/*
 * Subscribes a trigger to changes of one page state key. Each call stores the subscriber id and
 * trigger under the key in the container's state map. The first subscriber for a key adds a
 * PageStateCallback to the container's page state context and caches the returned callback id by
 * key in the state cache. The callback later reads the same state map, so triggers added
 * afterwards are still fired.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PageStateSubscribeBridgeMethod implements ActionHandler7 {
  @Override
  public Object handle(Map<String, ? extends Object> data, Map<String, ? extends Object> api,
      SeaPdpCommunicationContext context, ResultContinuation<? super SeaPdpActionResult2> continuation) {
    Object keyValue = (data != null ? data.get("key") : null);
    String key = (keyValue instanceof String) ? (String)keyValue : null;
    // A non-string or missing subscribe id is replaced by a random UUID, making each such call a
    // separate subscriber.
    Object subscribeId = (data != null ? data.get("subscribe_id") : null);
    if(!(subscribeId instanceof String) || (subscribeId == null)) {
      subscribeId = UUID.randomUUID().toString();
    }
    Object triggerValue = (data != null ? data.get("trigger") : null);
    String trigger = (triggerValue instanceof String) ? (String)triggerValue : null;
    Object returnKeyValue = (data != null ? data.get("return_key") : null);
    String returnKey = (returnKeyValue instanceof String) ? (String)returnKeyValue : null;
    if((key == null) || (key.length() == 0)) {
      return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "key is null", null, 4);
    }
    else if((trigger != null && trigger.length() != 0)) {
      // Needs a non-null context. A cleared reference or a container of another type yields the
      // not-found result.
      Reference containerRef = context.containerRef;
      DynamicContainer container = (containerRef != null ? (DynamicContainer)containerRef.get() : null);
      SeaPdpMynaContainer mynaContainer = null;
      if(container instanceof SeaPdpMynaContainer) {
        mynaContainer = (SeaPdpMynaContainer)container;
      }
      if(mynaContainer != null) {
        ConcurrentHashMap stateMap = mynaContainer.getStateMap();
        Object triggerMap = stateMap.get(key);
        if(triggerMap == null) {
          ConcurrentHashMap newMap = new ConcurrentHashMap();
          // Concurrent first subscriptions to one key end up sharing the same trigger map.
          Object existing = stateMap.putIfAbsent(key, newMap);
          triggerMap = (existing != null ? existing : newMap);
        }
        ConcurrentHashMap subscribers = (ConcurrentHashMap)triggerMap;
        // An already known id keeps its original trigger and still returns success.
        if(subscribers.get(subscribeId) == null) {
          subscribers.put(subscribeId, trigger);
          // Only the first subscriber of a key registers a page state callback.
          if(subscribers.size() == 1) {
            ActionChainSDKContext actionContext = context.actionChainSDKContext;
            PageStateContext pageStateContext = (PageStateContext)mynaContainer.pageStateLazy.getValue();
            // Without a page state context the trigger is recorded but no callback is added. An id
            // is cached only when addCallback returns one.
            if(pageStateContext != null) {
              String uuid = PageStateContext.addCallback(pageStateContext, key, new PageStateCallback(mynaContainer, key, returnKey, context, actionContext));
              if(uuid != null) {
                ((ConcurrentHashMap)mynaContainer.stateCacheLazy.getValue()).put(key, uuid);
              }
            }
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
