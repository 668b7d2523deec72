/*
 * Logs a successful pin-goal response under "Pin Goal" with the success field of its data. The
 * argument must be a BaseResponse whose data is a non-null PinResponse.Data, or the casts and
 * field read throw.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.goal.model.PinResponse;

public final class PinGoalSuccessConsumer<T> implements Consumer2 {
    public static final PinGoalSuccessConsumer INSTANCE = new PinGoalSuccessConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GiftServiceKt@f898.pinGoal$1");
        BaseResponse response = (BaseResponse) o;
        Logger26.log("Pin Goal", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Pin goal success! data: ").append(((PinResponse.Data) response.data).success)));
        TraceLogger.end("GiftServiceKt@f898.pinGoal$1");
    }
}
