/*
 * Turns a custom event action into a CUSTOM StrategyEvent. It logs the action, parses the event
 * value as a JSON object into a map and keys the event by the event key. It then posts a
 * "custom_event" feedback event and hands the strategy event to BackgroundExecutor3. Any failure
 * is rethrown unwrapped through sneakyThrow.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

import webcast.api.room.CustomEvent;

public final class CustomEventAction implements StrategyAction3 {
    public final CustomEvent event;

    public CustomEventAction(CustomEvent customEvent) {
        this.event = customEvent;
    }

    @Override
    public void execute(LiveTTMStrategyContext ctx, StrategyRepository2 repository, LiveTTMStrategyResult output) {
        try {
            StrategyActionLogger.logAction(this, ctx, repository, output);
            // A value that is not a JSON object makes the JSONObject constructor throw before any
            // feedback is posted or any event is dispatched.
            Map<String, Object> map = JsonMapUtils.toMap(new JSONObject(this.event.value));
            StrategyEvent strategyEvent = new StrategyEvent(this.event.key, EventSource6.CUSTOM, map);
            StrategyActionFeedbackEvent feedbackEvent = new StrategyActionFeedbackEvent("custom_event",
                    ctx.strategyName, ctx.scene, null, null, null, null, this.event.key, this.event.value);
            try {
                EventBus10.getInstance().post(feedbackEvent);
            } catch (Throwable unused) {
            }
            // Dispatch comes after the feedback post, and a failed post is swallowed without
            // stopping it.
            BackgroundExecutor3.execute(strategyEvent);
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword here only tells the compiler
            // that the block ends.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so it performs no check and the original throwable propagates as it
        // is.
        throw (T) thrown;
    }
}
