package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Bridge handler for x.publishPageEvent. It reads the event name, params and timestamp, copies the
 * params into a JSON result, and looks up the LynxKitViewCache service from the bridge SDK
 * context. When both the cache and a name are present, it prunes stale cached events, appends the
 * new one, and synchronously calls every bridge listener registered under that name. The caller
 * always receives an empty success result, whether or not anything was stored.
 */
public final class PublishPageEventMethod extends PublishPageEventMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {

        PublishPageEventParams params = (PublishPageEventParams) xBaseParamModel;
        String eventName = params.getEventName();
        Map<String, Object> params2 = params.getParams();
        Number timestamp = params.getTimestamp();
        // A missing timestamp becomes -1. The age check below then sees a gap of now+1 ms, so such
        // an event is pruned on the next publish.
        long timestamp2 = timestamp != null ? timestamp.longValue() : -1L;
        LynxKitViewCache viewCache = null;
        // Without an SDK context the cache stays null, and only the success reply is sent.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            viewCache = sdkContext.getBridgeService(LynxKitViewCache.class);
        }

        JsonResult2 jsonResult2 = null;
        // A null params map leaves the event data null, and listeners receive that null.
        if (params2 != null) {
            Map<String, Object> jsonMap = new LinkedHashMap<>(params2);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsonResult2 = new JsonResult2(jsonObject);
        }

        if (viewCache != null) {
            Event4 event = new Event4(timestamp2, jsonResult2, eventName);
            BulletinEventCache cacheStats = viewCache.cacheStats;

            // Events with a null name are neither stored nor dispatched.
            if (eventName != null) {
                long now = System.currentTimeMillis();
                // Events older than five minutes are dropped before the new one is stored
                ConcurrentSkipListSet<Event4> expiredEvents = new ConcurrentSkipListSet<>();
                Iterator<Event4> event4Itr = ((CopyOnWriteArrayList<Event4>) cacheStats.events.getValue()).iterator();
                while (event4Itr.hasNext()) {
                    Event4 event4 = event4Itr.next();
                    // Because Math.abs is used, events stamped more than five minutes in the
                    // future are removed too. For example, with now at 1,000,000 a stamp of
                    // 1,350,000 is removed, while a stamp of 1,200,000 is kept.
                    if (Math.abs(now - event4.timestamp) > 300000L) {
                        expiredEvents.add(event4);
                    }
                }

                Iterator<Event4> expiredEventsItr = expiredEvents.iterator();
                while (expiredEventsItr.hasNext()) {
                    Event4 expiredEvent = expiredEventsItr.next();
                    ((CopyOnWriteArrayList<Event4>) cacheStats.events.getValue()).remove(expiredEvent);
                }

                ((CopyOnWriteArrayList<Event4>) cacheStats.events.getValue()).add(event);
                // Only listeners registered under exactly this name are called, in list order, on
                // the calling thread.
                CopyOnWriteArrayList<BulletinEventListener> listeners =
                        (CopyOnWriteArrayList<BulletinEventListener>) cacheStats.getListenersMap().get(event.eventName);
                if (listeners != null) {
                    Iterator<BulletinEventListener> listenerItr = listeners.iterator();
                    while (listenerItr.hasNext()) {
                        BulletinEventListener listener = listenerItr.next();
                        BridgeEventListener3 bridgeListener = listener.bridgeListener;
                        // Listener entries without a bridge listener are skipped.
                        if (bridgeListener != null) {
                            String name = event.eventName;
                            bridgeListener.onEvent(event.data, name);
                        }
                    }
                }
            }
        }

        // Success with an empty message is reported in every case, including when no cache was
        // found or the name was null.
        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(PublishPageEventResult.class, null);
        completionBlock.onSuccess(result, "");

    }
}
