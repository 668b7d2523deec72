/*
 * Writes seven feed timing values, captured at construction, into the JSONObject passed to invoke,
 * each under a fixed snake_case key. The object is filled in place. invoke returns Unit whether or
 * not a put failed, so callers read the outcome from the JSONObject they passed in.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FeedTimingReportLambda extends Lambda implements Function1 {
    // Captured variables
    public final String enterFrom;
    public final long totalDuration;
    public final int displayedItemCount;
    public final long requestTriggerDuration;
    public final long requestDuration;
    public final long responseHandleDuration;
    public final int storyExpGroup;

    @Override
    public final Object invoke(Object o1) {
        // The cast runs before the try, so an argument that is not a JSONObject throws
        // ClassCastException straight to the caller.
        JSONObject json = (JSONObject) o1;
        String from = enterFrom;
        long total = totalDuration;
        int displayed = displayedItemCount;
        long trigger = requestTriggerDuration;
        long requestDur = requestDuration;
        long responseDur = responseHandleDuration;
        int expGroup = storyExpGroup;

        Object result;
        // A throw from any put is caught and discarded, so keys already written stay in json and
        // invoke still returns Unit.
        try {
            json.put("enter_from", from);
            json.put("total_duration", total);
            json.put("displayed_item_cnt", displayed);
            json.put("request_trigger_duration", trigger);
            json.put("request_duration", requestDur);
            json.put("response_handle_duration", responseDur);
            // The last put's return value only becomes the Result payload; invoke still returns
            // Unit.
            result = json.put("story_exp_group", expGroup);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }

        Result2.exceptionOrNull_impl(result);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order (total, displayed, trigger, expGroup, from,
     * requestDur, responseDur), so positional callers must match this order for the adjacent
     * longs.
     */
    public FeedTimingReportLambda(long total, int displayed, long trigger, int expGroup,
                                   String from, long requestDur, long responseDur) {
        super(1);
        this.enterFrom = from;
        this.totalDuration = total;
        this.displayedItemCount = displayed;
        this.requestTriggerDuration = trigger;
        this.requestDuration = requestDur;
        this.responseHandleDuration = responseDur;
        this.storyExpGroup = expGroup;
    }
}
