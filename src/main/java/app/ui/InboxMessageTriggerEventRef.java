/*
 * Three-argument function reference bound to InboxMessageHandler.onInboxMessageTriggerEvent.
 * invoke does not call the handler. It logs a "tikbot_active_message_trigger_event" JSON event
 * with the message id, trigger event and timestamp, then returns Unit. A failed cast or a JSON
 * error is rethrown unchanged through sneakyThrow.
 */
package app.ui;

import kotlin.Unit;

import org.json.JSONObject;

public final class InboxMessageTriggerEventRef extends FunctionReferenceBase implements ThreeArgCallback {
    public InboxMessageTriggerEventRef(InboxMessageHandler inboxMessageHandler) {
        super(3, inboxMessageHandler, InboxMessageHandler.class, "onInboxMessageTriggerEvent", "onInboxMessageTriggerEvent(Ljava/lang/String;IJ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            // Argument order follows the descriptor (String, int, long): message id, trigger
            // event, timestamp.
            int intValue = ((Number) obj2).intValue();
            long longValue = ((Number) obj3).longValue();
            TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
            EventLogger logger = EventLoggerProvider.get();
            tikbotMobReporter.getClass();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("message_id", obj);
            jSONObject.put("trigger_event", intValue);
            jSONObject.put("time_stamp", longValue);
            Unit unit = Unit.INSTANCE;
            logger.logJson("tikbot_active_message_trigger_event", jSONObject);
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause; this
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
