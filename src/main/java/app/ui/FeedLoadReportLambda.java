/*
 * Writes a feed load report into the JSONObject passed to invoke, then clears the captured timing
 * record. Sixteen values are captured at construction. Thirteen keys are always written;
 * status_msg and error are added only when non-empty. If a put throws, the failure path clears the
 * record just as the success path does, and invoke returns Unit in both cases.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class FeedLoadReportLambda extends LambdaBase implements Function1 {
    // Captured variables
    public final long requestTriggerDuration;
    public final TimingRecord4 fetchTimestamp;
    public final long responseHandleDuration;
    public final long totalDuration;
    public final boolean isInitial;
    public final String enterFrom;
    public final int requestType;
    public final int pullType;
    public final int displayedItemCount;
    public final int statusCode;
    public final long requestDuration;
    public final int requestSuccess;
    public final String statusMsg;
    public final int fetchedStoryCount;
    public final int storyExpGroup;
    public final String errorMsg;

    @Override
    public final Object invoke(Object o1) {
        // The cast runs outside the try, so a wrong argument type throws ClassCastException to the
        // caller and the timing record stays uncleared.
        JSONObject obj = (JSONObject) o1;
        String from = enterFrom;
        boolean initial = isInitial;
        long total = totalDuration;
        long trigger = requestTriggerDuration;
        long requestDur = requestDuration;
        long responseDur = responseHandleDuration;
        int success = requestSuccess;
        int reqType = requestType;
        int pullTypeVal = pullType;
        int fetchedCount = fetchedStoryCount;
        int code = statusCode;
        int expGroup = storyExpGroup;
        int displayed = displayedItemCount;
        String status = statusMsg;
        String error = errorMsg;
        TimingRecord4 timeRecord = fetchTimestamp;

        Object result;
        try {
            // The trigger duration counts only for an initial load. With initial false and trigger
            // 120 the report carries 0; with initial true it carries 120.
            long triggerVal = initial ? trigger : 0L;
            obj.put("enter_from", from);
            obj.put("is_initial", initial);
            obj.put("total_duration", total);
            obj.put("request_trigger_duration", triggerVal);
            obj.put("request_duration", requestDur);
            obj.put("response_handle_duration", responseDur);
            obj.put("request_success", success);
            obj.put("request_type", reqType);
            obj.put("pull_type", pullTypeVal);
            obj.put("fetched_story_count", fetchedCount);
            obj.put("status_code", code);
            obj.put("story_exp_group", expGroup);
            obj.put("displayed_item_cnt", displayed);
            // TextUtils.isEmpty is true for both null and "", so either case leaves the key out
            // entirely rather than writing an empty value.
            if (!TextUtils.isEmpty(status)) {
                obj.put("status_msg", status);
            }
            if (!TextUtils.isEmpty(error)) {
                obj.put("error", error);
            }
            // Reset the timing record once reported
            timeRecord.state = 0;
            timeRecord.startTime = 0L;
            timeRecord.endTime = 0L;
            timeRecord.ext = null;
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }

        // finalTimeRecord is the same object as timeRecord. exceptionOrNull returns a Throwable
        // only after the catch, so this second reset runs only when a put threw and the reset
        // above was skipped.
        TimingRecord4 finalTimeRecord = fetchTimestamp;
        Throwable ex = Result2.exceptionOrNull_impl(result);
        if (ex != null) {
            timeRecord = finalTimeRecord;
            timeRecord.state = 0;
            timeRecord.startTime = 0L;
            timeRecord.endTime = 0L;
            timeRecord.ext = null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Each parameter goes one-for-one into its field. Callers must keep the long run of adjacent
     * ints and longs in these positions, because a swap still compiles.
     */
    public FeedLoadReportLambda(String from, boolean initial, long total, long triggerDuration,
                                 long requestDur, long responseDur, int success, int reqType,
                                 int pullTypeVal, int fetchedCount, int code, int expGroup,
                                 int displayed, String status, String error, TimingRecord4 timing) {
        super(1);
        this.enterFrom = from;
        this.isInitial = initial;
        this.totalDuration = total;
        this.requestTriggerDuration = triggerDuration;
        this.requestDuration = requestDur;
        this.responseHandleDuration = responseDur;
        this.requestSuccess = success;
        this.requestType = reqType;
        this.pullType = pullTypeVal;
        this.fetchedStoryCount = fetchedCount;
        this.statusCode = code;
        this.storyExpGroup = expGroup;
        this.displayedItemCount = displayed;
        this.statusMsg = status;
        this.errorMsg = error;
        this.fetchTimestamp = timing;
    }
}
