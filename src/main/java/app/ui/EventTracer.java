/*
 * Records the start of a bridge method or event in a CallRecord, reading optional context from the
 * extras map. It copies the method name, the sender URL from a BridgeContext4, the item name from
 * a LynxItemVo, and the two trigger-start timestamps when they are Longs. For METHOD it stamps
 * methodStartTime and, when IHybridDataService monitors that name, logs
 * rd_ec_mix_mall_call_method_start; for EVENT it stamps eventStartTime.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.card.IHybridDataService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

import kotlin.Pair;

public final class EventTracer {
    public static void handleBridgeCall(MethodEvent methodEvent, TraceType traceType, Map map, CallRecord callRecord) {
        BridgeContext4 bridgeContext4;
        Object obj;
        Object lynxItemVo;
        callRecord.name = methodEvent.name;
        // Sender type defaults to NA and becomes FE only when the extras hold a BridgeContext4. It
        // is stored in status and, for monitored methods, logged as sender_type.
        CallbackStatus callbackStatus = CallbackStatus.NA;
        String str = null;
        // A null map is tolerated: every lookup below then yields null, and the matching field is
        // left unchanged.
        if (map != null) {
            obj = map.get("bridge_center_extra_bridge_center_context");
        } else {
            obj = null;
        }
        if (obj instanceof BridgeContext4) {
            bridgeContext4 = (BridgeContext4) obj;
        } else {
            bridgeContext4 = null;
        }
        if (bridgeContext4 != null) {
            callbackStatus = CallbackStatus.FE;
            str = bridgeContext4.getUrl();
            callRecord.senderUrl = str;
        }
        if (map != null) {
            lynxItemVo = map.get("bridge_center_extra_lynx_item_vo");
        } else {
            lynxItemVo = null;
        }
        LynxItemVo lynxItemVo2 = lynxItemVo instanceof LynxItemVo ? (LynxItemVo) lynxItemVo : null;
        if (lynxItemVo2 != null) {
            callRecord.itemName = lynxItemVo2.getItemName();
        }
        Object obj2;
        Long l;
        if (map != null) {
            obj2 = map.get("t_na_jsb_trigger_signal_start");
        } else {
            obj2 = null;
        }
        if (obj2 instanceof Long) {
            l = (Long) obj2;
        } else {
            l = null;
        }
        if (l != null) {
            // Values of any other type, such as Integer, are ignored, so only Long timestamps are
            // copied.
            callRecord.naTriggerStartTime = l.longValue();
        }
        callRecord.status = callbackStatus;
        Object obj3;
        Long l2;
        if (map != null) {
            obj3 = map.get("t_lynx_trigger_signal_jsb_start");
        } else {
            obj3 = null;
        }
        if (obj3 instanceof Long) {
            l2 = (Long) obj3;
        } else {
            l2 = null;
        }
        if (l2 != null) {
            callRecord.lynxTriggerStartTime = l2.longValue();
        }
        switch (traceType) {
            case METHOD: {
                callRecord.methodStartTime = Long.valueOf(System.currentTimeMillis());
                TraceReporter traceReporter = TraceReporter.INSTANCE;
                String str2 = methodEvent.name;
                traceReporter.getClass();
                if (((IHybridDataService) ServiceManager.get().getService(IHybridDataService.class)).shouldMonitorMethod(str2)) {
                    // sender_url is added only when a context was present and returned a non-null
                    // URL.
                    Map params = MapUtils5.mutableMapOf(new Pair("name", str2), new Pair("sender_type", callbackStatus.getValue()));
                    if (str != null) {
                        params.put("sender_url", str);
                    }
                    EventLogger.logEvent("rd_ec_mix_mall_call_method_start", params);
                    return;
                }
                break;
            }
            case EVENT:
                callRecord.eventStartTime = Long.valueOf(System.currentTimeMillis());
                break;
            default:
                // Reached only for a TraceType constant other than METHOD and EVENT.
                throw new NoWhenBranchException();
        }
    }
}
