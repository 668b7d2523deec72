/*
 * Turns link-mic layout stat events into analytics events. Each event is first logged as JSON.
 * Layout-layer events may then be dropped by a blocked list, and start events record the first SEI
 * refresh on the layout host. Events that remain are sent with scene, network and background
 * fields added.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutQosMonitor;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitorFilterRule;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ttnet.TTNetInit;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutQosReporter implements QosEventReporter {
    public final LinkContext sessionProvider;
    public final LayoutHost layoutHost;
    public final Set<String> sourceFilter;
    public LinkMicLayoutQosMonitor layoutQosMonitor;

    public LayoutQosReporter(LinkContext sessionProvider, LayoutHost layoutHost) {
        this.layoutQosMonitor = null;
        this.sessionProvider = sessionProvider;
        this.layoutHost = layoutHost;
        // Event sources counted as SEI or layout-state sources. Membership picks which blocked
        // list is checked.
        this.sourceFilter = ArrayUtils.asSet(new String[]{"FromSei", "LayoutStateMessage"});
    }

    @Override
    public final void reportEvent(LinkMicStatEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_key", event.eventKey);
        json.put("params", new JSONObject(event.params));
        
        Logger26.debug("LinkMicLayoutMonitor", "reportEvent:" + json);
        
        // Drop blocked layout-layer events unless the host is offline
        if (!ServiceLocator26.get(IHostAppContext.class).isOffline()) {
            // A missing "source" key is still passed to the membership check. Its result selects
            // between the two blocked lists.
            boolean isEvent = ListUtils17.containsItem(this.sourceFilter, event.params.get("source"));
            if (a0.LJJIIJZLJL(event.eventKey, "linkmic_layout_layer", false)) {
                if (LinkMicLayoutLayerQosMonitorFilterRule.INSTANCE.getEventBlockedList(isEvent).contains(event.eventKey)) {
                    return;
                }
            }
        }
        
        // Only start events with a non-empty switch_id are recorded, and only when the layout host
        // is a LayoutLayerProxy.
        if (a0.LJJIIJZLJL(event.eventKey, "livesdk_linkmic_layout_layer_start", false)) {
            String switchId = event.params.get("switch_id");
            if (switchId == null) switchId = "";
            if (switchId.length() > 0) {
                LayoutHost host = this.layoutHost;
                if (host instanceof LayoutLayerProxy) {
                    LayoutLayerProxy proxy = (LayoutLayerProxy) host;
                    if (proxy != null) {
                        proxy.recordFirstRefreshFromSei(switchId);
                    }
                }
            }
        }
        
        EventBuilder2 eventBuilder = LiveEventFactory.createEvent(event.eventKey);
        String micId = event.params.get("switch_id");
        if (micId == null) micId = "";
        
        // The room_enter_refresh field is added only for a non-empty switch_id. It is "1" when the
        // layout host reports that id as its own mic id, and "0" otherwise.
        HashMap sceneParams = new HashMap();
        sceneParams.put("scene", String.valueOf(this.sessionProvider.scene));
        if (StringParser.isNotEmpty(micId)) {
            sceneParams.put("room_enter_refresh", this.layoutHost.isSelfMicId(micId) ? "1" : "0");
        }
        eventBuilder.putAllParams(sceneParams);
        
        // The event's own params are copied first and the network fields added on top. An
        // exception from any lookup skips the remaining puts, but the event is still sent with
        // whatever was already added.
        Map extraParams = event.params;
        HashMap params2 = new HashMap();
        params2.putAll(extraParams);
        
        try {
            params2.put("nqe_score", String.valueOf(TTNetInit.getEffectiveConnectionType()));
            params2.put("http_rtt", String.valueOf(TTNetInit.getNetworkQuality().httpRtt));
            params2.put("trans_rtt", String.valueOf(TTNetInit.getNetworkQuality().transportRtt));
            params2.put("connection_type",
                ServiceLocator26.get(IInteractService.class).getConnectionType());
            params2.put("enter_method", EnterParams4.INSTANCE.getEnterMethod());
            params2.put("enter_from_merge", EnterParams4.INSTANCE.getEnterFromMerge());
        } catch (Exception e) {
        }
        eventBuilder.putAllParams(params2);
        
        // in_bg is added last, outside the try, so a failure here aborts the report.
        HashMap params3 = new HashMap();
        params3.put("in_bg", ServiceLocator26.get(IInteractService.class).isInBackground() ? "1" : "0");
        eventBuilder.putAllParams(params3);
        
        eventBuilder.send();
    }
}
