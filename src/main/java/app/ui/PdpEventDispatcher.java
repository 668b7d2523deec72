/*
 * Fires the stored triggers for a page event received from the event bus. The listen handler
 * creates one dispatcher per event, using the first subscriber's return key. On each event the
 * dispatcher optionally wraps the parsed payload under that key. It then sends one request per
 * trigger found for the event in the container's page map, using the container's communication
 * service, base parameters and action chains.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.action.EcommerceActionDto;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class PdpEventDispatcher implements EventListener15 {
  public final String returnKey;
  public final SeaPdpMynaContainer container;
  public final SeaPdpCommunicationContext communicationContext;
  public final ActionChainSDKContext scope;

  public PdpEventDispatcher(String returnKey, SeaPdpMynaContainer container,
      SeaPdpCommunicationContext communicationContext, ActionChainSDKContext scope) {
    this.returnKey = returnKey;
    this.container = container;
    this.communicationContext = communicationContext;
    this.scope = scope;
  }

  @Override
  public void onEvent(String event, String payload) {
    String rk = returnKey;
    Map<String, Object> sendParams = null;
    // The payload is parsed once per event, and the same parameter map is shared by every
    // trigger's request.
    if((rk != null && rk.length() > 0)) {
      Object obj;
      // Parsing is wrapped in a result. A payload that is not a JSON object, or that fails
      // conversion, becomes an empty map, so for return key r the parameters are {r: {}} instead
      // of the event failing.
      try {
        JSONObject json = new JSONObject(payload);
        obj = JsonConverter.convert(json);
        Result2.constructor_impl(obj);
      } catch(Throwable exception) {
        obj = new ResultFailure(exception);
        Result2.constructor_impl(obj);
      }
      Object paramsObj = obj;
      if(Result2.isFailure_impl(obj)) {
        paramsObj = null;
      }
      if(paramsObj == null) {
        paramsObj = MapUtilsKt.emptyMap();
      }
      sendParams = (Map<String, Object>)MapBuilder.of(new Pair<>(returnKey, paramsObj));
    }
    // Without a return key the parameters stay null, unlike the page state callback, which sends
    // an empty map.
    ConcurrentHashMap triggerMap = (ConcurrentHashMap)container.getPageMap().get(event);
    if(triggerMap != null) {
      Iterable triggers = triggerMap.values();
      if(triggers != null) {
        SeaPdpMynaContainer currentContainer = container;
        SeaPdpCommunicationContext ctx = communicationContext;
        ActionChainSDKContext currentScope = scope;
        // Iterates the live values of a concurrent map, so triggers added during dispatch may or
        // may not be included. A missing service skips a trigger.
        Iterator iterator = triggers.iterator();
        while(true) {
          if(!iterator.hasNext()) {
            return;
          }
          String trigger = (String)iterator.next();
          ISeaPdpCommunicationService serv = (ISeaPdpCommunicationService)currentContainer.communicationLazy.getValue();
          if(serv != null) {
            Map lastParams = currentContainer.lastParams;
            Map baseParams;
            if(lastParams != null) {
              baseParams = new LinkedHashMap(lastParams);
            }
            else {
              baseParams = currentContainer.buildParams(currentContainer.viewParams);
            }
            Map<String, List<EcommerceActionDto>> actionChains = currentContainer.getActionChains();
            MynaViewParams vp = currentContainer.viewParams;
            String source = "";
            if(vp != null && vp.source != null) {
              source = vp.source;
            }
            serv.sendRequest(trigger, sendParams, ((Map<String, Object>)baseParams), actionChains, ctx, currentScope, new EcommerceMonitorParams(source));
          }
        }
      }
    }
    return;
  }
}
