/*
 * A suspend lambda that reports a user action on a bubble notification to the network API. The
 * bubble and action type are fixed at construction, and create gives each run its own copy with
 * the receiver set. invokeSuspend sends the notification id, action type and name only when the
 * bubble, its id and the API objects are all present. Throwables from the request are caught and
 * wrapped in a failure result rather than thrown. The lambda returns Unit whenever it finishes.
 */
package app.ui;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.Bubble;
import com.bytedance.touchpoint.api.model.TaskDoneReponse;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.touchpoint.core.bubble.BubbleManagerV2$reportNotification$1$1", f = "BubbleManagerV2.kt", l = {}, m = "invokeSuspend")
public final class BubbleNotificationReportContinuation extends SuspendLambda implements Function2 {
    public final Bubble bubble;
    public final int actionType;
    public Object receiver;

    public BubbleNotificationReportContinuation(Bubble bubble, int actionType, Continuation<? super BubbleNotificationReportContinuation> completion) {
        super(2, (Continuation) completion);
        this.bubble = bubble;
        this.actionType = actionType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance for each call keeps each run's receiver apart from this one's.
        BubbleNotificationReportContinuation continuation = new BubbleNotificationReportContinuation(bubble, actionType, (Continuation) completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BubbleNotificationReportContinuation) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BubbleManagerV2@6066.reportNotification$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Bubble bubble = this.bubble;
        // A null bubble or a null notification id skips the report, but the lambda still returns
        // Unit.
        if (bubble != null) {
            String notifyId = bubble.notificationId;
            if (notifyId != null) {
                int actionType = this.actionType;
                // Reports the action when the network API is available; failures are wrapped, not thrown.
                try {
                    TouchPointApi touchPointApi = BubbleManagerV2.INSTANCE.getTouchPointApi();
                    INetworkApi networkApi;
                    ListenableFuture<TaskDoneReponse> future;
                    // If either the touch point API or its network API is null, the future stays
                    // null and nothing is sent.
                    if (touchPointApi != null && (networkApi = touchPointApi.getNetworkApi()) != null) {
                        String notificationName = bubble.notificationName;
                        // A null notification name becomes an empty string. The remaining
                        // arguments are fixed: an empty string, 1, 0 and null.
                        future = networkApi.requestOnNotificationAction(notifyId, actionType,
                                notificationName == null ? "" : notificationName, "", 1, 0, null);
                    } else {
                        future = null;
                    }
                    Result2.constructor_impl(future);
                } catch (Throwable e) {
                    Result2.constructor_impl(new ResultFailure(e));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BubbleManagerV2@6066.reportNotification$1$1");
        return unit;
    }
}
