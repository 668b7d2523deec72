/*
 * Three-argument function reference bound to InboxMessageHandler.onInboxMessageFromWs. invoke does
 * not call the handler. It logs a "tikbot_active_message_cost_by_ws" JSON event with the message
 * id, cost time and result, then returns Unit. Any exception is rethrown unchanged.
 */
package app.ui;

import kotlin.Unit;

import org.json.JSONObject;

public final class InboxMessageWsCostRef extends FunctionReferenceBase implements ThreeArgCallback {
    public InboxMessageWsCostRef(InboxMessageHandler inboxMessageHandler) {
        super(3, inboxMessageHandler, InboxMessageHandler.class, "onInboxMessageFromWs", "onInboxMessageFromWs(Ljava/lang/String;JI)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            // Argument order follows the descriptor (String, long, int): message id, cost time,
            // result.
            long longValue = ((Number) obj2).longValue();
            int intValue = ((Number) obj3).intValue();
            TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
            EventLogger logger = EventLoggerProvider.get();
            tikbotMobReporter.getClass();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("message_id", obj);
            jSONObject.put("cost_time", longValue);
            jSONObject.put("result", intValue);
            Unit unit = Unit.INSTANCE;
            logger.logJson("tikbot_active_message_cost_by_ws", jSONObject);
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape undeclared; this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
