/*
 * Turns bridge parameters into an event request, then sends that event through the host's bridge
 * service for one rendered item. parse runs first and fixes the event name, the sticky flag and
 * the params. execute then reads the item wrapper and render container from the invocation's
 * extras and succeeds once the event is sent. If either extra is absent or of another type,
 * nothing is sent.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.a0;

public final class EventBridgeHandler extends ActionHandler13<EventRequest3> {
    public final LynxBridgeHost host;

    public EventBridgeHandler(LynxBridgeHost lynxBridgeHost) {
        this.host = lynxBridgeHost;
    }

    @Override
    public final void execute(ActionInvocation actionInvocation, Object obj) {
        EventRequest3 eventRequest3 = (EventRequest3) obj;
        if (eventRequest3 != null) {
            Object obj2 = actionInvocation.context.extras.get("item");
            if (obj2 instanceof MixMallItemWrapper) {
                MixMallItemWrapper mixMallItemWrapper = (MixMallItemWrapper) obj2;
                Object obj3 = actionInvocation.context.extras.get("template");
                if (obj3 instanceof RenderContainer) {
                    RenderContainer renderContainer2 = (RenderContainer) obj3;
                    // This map goes to sendEvent beside the params and carries a view context
                    // built from this host and the container, plus the item wrapper.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("bridge_center_extra_bridge_center_context", new ItemViewContext(this.host, renderContainer2));
                    linkedHashMap.put("bridge_center_extra_lynx_item_vo", mixMallItemWrapper);
                    this.host.bridgeService.sendEvent(eventRequest3.eventName, eventRequest3.params, linkedHashMap, eventRequest3.sticky);
                    actionInvocation.succeed(null);
                }
            }
        }
    }

    @Override
    public final CheckResult9<EventRequest3> parse(Map<String, ? extends Object> map) {
        Object obj = null;
        Object obj2 = map != null ? map.get("event_name") : null;
        Map map3 = null;
        String str = obj2 instanceof String ? (String) obj2 : null;
        boolean sticky = false;
        // A missing or non-string event_name, or one rejected by LJJJ, makes the parse fail with
        // no request.
        if (str == null || a0.LJJJ(str)) {
            return new CheckResult9<>(false, null);
        }
        // is_sticky is read inside params, not at the top level. For example, {event_name: x,
        // params: {is_sticky: true}} gives sticky true. A missing or non-Boolean value leaves it
        // false.
        Object obj3 = map != null ? map.get("params") : null;
        if (obj3 instanceof Map) {
            map3 = (Map) obj3;
            obj = map3.get("is_sticky");
        }
        if (obj instanceof Boolean) {
            sticky = (Boolean) obj;
        }
        return new CheckResult9<>(true, new EventRequest3(str, sticky, map3));
    }
}
