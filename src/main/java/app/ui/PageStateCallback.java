/*
 * Relays a page state change to every trigger subscribed to one state key. When invoked with the
 * old and new values, it reads the trigger map for its key from the container's state map. For
 * each trigger it builds a parameter map and sends a request through the container's communication
 * service, along with base parameters, the container's action chains and a monitor source. The
 * key, return key, contexts and container are fixed at construction by the subscribe handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.action.EcommerceActionDto;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class PageStateCallback implements IPageStateContextCallback {
  public final SeaPdpMynaContainer container;
  public final String key;
  public final String returnKey;
  public final SeaPdpCommunicationContext communicationContext;
  public final ActionChainSDKContext scope;

  public PageStateCallback(SeaPdpMynaContainer container, String key, String returnKey,
      SeaPdpCommunicationContext communicationContext, ActionChainSDKContext scope) {
    this.container = container;
    this.key = key;
    this.returnKey = returnKey;
    this.communicationContext = communicationContext;
    this.scope = scope;
  }

  @Override
  public void invoke(Object old, Object new_) {
    ConcurrentHashMap triggerMap = (ConcurrentHashMap)container.getStateMap().get(key);
    if(triggerMap != null) {
      Collection triggerValues = triggerMap.values();
      if(triggerValues != null) {
        Iterable triggers = ListUtils17.toList(triggerValues);
        if(triggers != null) {
          String currentReturnKey = returnKey;
          SeaPdpMynaContainer currentContainer = container;
          SeaPdpCommunicationContext ctx = communicationContext;
          ActionChainSDKContext currentScope = scope;
          String currentKey = key;
          Iterator iterator = triggers.iterator();
          while(true) {
            if(!iterator.hasNext()) {
              return;
            }
            String trigger = (String)iterator.next();
            // A fresh map is built per trigger, with values keyed by the state key plus a suffix.
            // For example, key qty gives qty_old_value and qty_new_value, and a null value leaves
            // its entry out.
            HashMap data = new LinkedHashMap();
            if(old != null) {
              StringBuilder sb = StringBuilderUtils.newBuilder();
              sb.append(currentKey);
              sb.append("_old_value");
              data.put(StringBuilderUtils.build(sb), old);
            }
            if(new_ != null) {
              StringBuilder sb2 = StringBuilderUtils.newBuilder();
              sb2.append(currentKey);
              sb2.append("_new_value");
              data.put(StringBuilderUtils.build(sb2), new_);
            }
            Map sendParams = null;
            // Without a return key the request gets an empty map, so the old and new values are
            // not sent at all.
            if((currentReturnKey != null && currentReturnKey.length() > 0)) {
              sendParams = (Map)MapBuilder.of(new Pair<>(currentReturnKey, data));
            }
            else {
              sendParams = MapUtilsKt.emptyMap();
            }
            // The service is looked up per trigger. When it is absent, that trigger is skipped and
            // the loop moves on.
            ISeaPdpCommunicationService serv = (ISeaPdpCommunicationService)currentContainer.communicationLazy.getValue();
            if(serv != null) {
              Map lastParams = currentContainer.lastParams;
              Map baseParams;
              // Prefers a copy of the last sent parameters, so the request cannot alter the stored
              // map. Otherwise the parameters are built from the view parameters.
              if(lastParams != null) {
                baseParams = new LinkedHashMap(lastParams);
              }
              else {
                baseParams = currentContainer.buildParams(currentContainer.viewParams);
              }
              Map<String, List<EcommerceActionDto>> actionChains = currentContainer.getActionChains();
              MynaViewParams vp = currentContainer.viewParams;
              // Source falls back to an empty string when the view parameters or their source are
              // missing.
              String source = "";
              if(vp != null && vp.source != null) {
                source = vp.source;
              }
              serv.sendRequest(trigger, sendParams, ((Map<String, Object>)baseParams), actionChains, ctx, currentScope, new EcommerceMonitorParams(source));
            }
          }
        }
      }
    }
    return;
  }
}
