/*
 * Host event callback that routes each tracked event through the registered interceptors and sends
 * the rewritten result. It wraps the raw arguments in EventData, picks the first interceptor in
 * PcsEventInterceptors order that accepts the event, and sends the returned event under its new
 * label.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class PcsEventDispatcher extends LambdaBase implements ThreeArgCallback {

    public PcsEventDispatcher() {
        // Arity 3 matches the three-argument invoke.
        super(3);
    }

    @Override
    public final Object invoke(Object eventName, Object jsonParams, Object mapParams) {
        String eventLabel = (String) eventName;
        JSONObject jsonObject = (JSONObject) jsonParams;
        Map map = (Map) mapParams;

        // Events with a null label are ignored.
        if (eventLabel != null) {
            final EventData eventData = new EventData(jsonObject, eventLabel, (Map<String, String>) map);

            // chain of responsibility: the first interceptor that accepts the event handles it
            EventInterceptor interceptor = null;
            for (final Iterator<EventInterceptor> iterator = PcsEventInterceptors.interceptors.iterator(); iterator.hasNext(); ) {
                final Object next = iterator.next();
                if (((EventInterceptor) next).accepts(eventData)) {
                    interceptor = (EventInterceptor) next;
                    break;
                }
            }
            List<EventInterceptor> interceptors = PcsEventInterceptors.interceptors;

            // When no interceptor accepts the event, nothing is sent here.
            if (interceptor != null) {
                EventData interceptedData = interceptor.intercept(eventData);
                // A null result or null label from intercept also means nothing is sent.
                if (interceptedData != null) {
                    String newEvent = interceptedData.eventLabel;
                    if (newEvent != null) {
                        Map<String, String> newMapParams = interceptedData.mapParams;
                        JSONObject newJson = interceptedData.jsonParams;
                        // Non-empty map params win over JSON. The JSON object is used only when
                        // the map is null or empty, and an event with neither is sent without
                        // params.
                        if (newMapParams != null && !newMapParams.isEmpty()) {
                            LiveEvent event = LiveEventFactory.createEvent(newEvent);
                            event.putAllParams(newMapParams);
                            event.send();
                        } else if (newJson != null && newJson.length() > 0) {
                            LiveEvent event = LiveEventFactory.createEvent(newEvent);
                            event.putOrgJsonObject(newJson);
                            event.send();
                        } else {
                            LiveEvent event = LiveEventFactory.createEvent(newEvent);
                            event.send();
                        }
                    }
                }
            }
        }

        // Always returns Unit, whether or not anything was sent.
        return Unit.INSTANCE;
    }

}
