/*
 * Kotlin Function2 for a task report. A positive int calls reportTask again with the same task id,
 * room id, anchor id and both callbacks, and passes that int along. Zero or a negative value goes
 * to the error callback together with the second argument.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskReportResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryWithReportCallback extends Lambda implements Function2 {
    public final ThreeArgCallback<Integer, String, TaskReportResponse.Data, Unit> $successCallback;
    public final Function2<Integer, Throwable, Unit> $errorCallback;
    public final long $anchorId;
    public final long $roomId;
    public final String $taskId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        if (intValue > 0) {
            // The received value is passed on as it is, not decremented here; for example, 2 calls
            // reportTask with 2.
            IncentiveTaskRequestsKt.reportTask(this.$taskId, this.$roomId, this.$anchorId, intValue, this.$successCallback, this.$errorCallback);
        } else {
            ((Function2) this.$errorCallback).invoke(intValue, obj2);
        }
        return Unit.INSTANCE;
    }

    public RetryWithReportCallback(String str, long j, long j2, ThreeArgCallback<? super Integer, ? super String, ? super TaskReportResponse.Data, Unit> threeArgCallback, Function2<? super Integer, ? super Throwable, Unit> function2) {
        super(2);
        this.$taskId = str;
        this.$roomId = j;
        this.$anchorId = j2;
        this.$successCallback = (ThreeArgCallback<Integer, String, TaskReportResponse.Data, Unit>) threeArgCallback;
        this.$errorCallback = (Function2<Integer, Throwable, Unit>) function2;
    }
}
