/*
 * Handles the outcome of a coin incentive task fetch as a two-argument function: a positive first
 * argument starts another fetch with one fewer retry, and any other value goes to the error
 * callback with the second argument.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryTaskInvoker extends LambdaBase implements Function2 {
    public final CoinIncentiveTaskManager manager;
    public final long primaryValue;
    public final boolean enabled;
    /**
     * Decremented by one per retry, so the manager sees retryCount - 1 on the next fetch.
     */
    public final int retryCount;
    public final long secondaryValue;
    public final ThreeArgCallback<Integer, String, TaskInfoResponse.Data, Unit> resultCallback;
    public final Function2<Integer, Throwable, Unit> errorCallback;

    public RetryTaskInvoker(CoinIncentiveTaskManager coinIncentiveTaskManager, long j, boolean z, int i, long j2,
            ThreeArgCallback<? super Integer, ? super String, ? super TaskInfoResponse.Data, Unit> threeArgCallback,
            Function2<? super Integer, ? super Throwable, Unit> function2) {
        super(2);
        this.manager = coinIncentiveTaskManager;
        this.primaryValue = j;
        this.enabled = z;
        this.retryCount = i;
        this.secondaryValue = j2;
        this.resultCallback = (ThreeArgCallback<Integer, String, TaskInfoResponse.Data, Unit>) threeArgCallback;
        this.errorCallback = (Function2<Integer, Throwable, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        // Example: with retryCount 3, a value of 1 calls fetchTaskInfo with 2, while 0 or a
        // negative value stops and reports the error.
        if (intValue > 0) {
            this.manager.fetchTaskInfo(this.primaryValue, this.enabled, this.retryCount - 1, this.secondaryValue, this.resultCallback, this.errorCallback);
        } else {
            ((Function2) this.errorCallback).invoke(intValue, obj2);
        }
        return Unit.INSTANCE;
    }
}
