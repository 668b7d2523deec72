/*
 * Kotlin Function2 for a task action request that receives an int and an object. A positive int
 * calls requestTaskAction again with the same task id, type, key, room id and callbacks, and one
 * fewer remaining retry. Zero or a negative value passes the int and the object to the error
 * callback instead.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskActionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryWithCallback extends Lambda implements Function2 {
    public final ThreeArgCallback<Integer, String, TaskActionResponse.Data, Unit> $onSuccess;
    public final Function2<Integer, Throwable, Unit> $onError;
    public final Long $roomId;
    public final int $remainingRetries;
    public final String $taskId;
    public final String $taskKey;
    public final int $taskType;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is read through Number, so any boxed numeric type works; the second
        // goes to onError unchanged.
        int intValue = ((Number) obj).intValue();
        if (intValue > 0) {
            // The count drops by one on each reissue, whatever positive value arrived; for
            // example, 3 remaining becomes 2.
            IncentiveTaskRequestsKt.requestTaskAction(this.$taskId, this.$taskType, this.$taskKey, this.$roomId, this.$remainingRetries - 1, this.$onSuccess, this.$onError);
        } else {
            ((Function2) this.$onError).invoke(intValue, obj2);
        }
        return Unit.INSTANCE;
    }

    public RetryWithCallback(String str, int i, String str2, Long l, int i2, ThreeArgCallback<? super Integer, ? super String, ? super TaskActionResponse.Data, Unit> threeArgCallback, Function2<? super Integer, ? super Throwable, Unit> function2) {
        super(2);
        this.$taskId = str;
        this.$taskType = i;
        this.$taskKey = str2;
        this.$roomId = l;
        this.$remainingRetries = i2;
        this.$onSuccess = (ThreeArgCallback<Integer, String, TaskActionResponse.Data, Unit>) threeArgCallback;
        this.$onError = (Function2<Integer, Throwable, Unit>) function2;
    }
}
