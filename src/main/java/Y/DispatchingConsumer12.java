/*
 * Routes each value passed to accept to one of ten static handlers, chosen by the switchId fixed
 * at construction. The constructor stores an untyped target and an int arg, and each handler casts
 * target to the type it expects. The creator must therefore pair every switchId with a matching
 * target, or the cast fails at runtime. Each handler wraps its work in TraceLogger.begin and end
 * with the same label, so one trace span covers the whole callback.
 */
package Y;

import app.ui.TaskInfoRetryContinuation;
import app.ui.TaskInfoResultContinuation;
import app.ui.CoroutineScopeFactory2;
import app.ui.ToastUtils;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.CoroutineDispatchers;
import app.ui.PollingTask;
import app.ui.ResponseChecker;
import app.ui.ThreeArgCallback;
import app.ui.ServiceLocator26;
import app.ui.CoroutineLauncher6;
import app.ui.BulletinUtils;
import app.ui.Logger26;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DispatchingConsumer12 implements Consumer2 {
    /**
     * Picks the handler in accept; being final, one instance always runs the same case.
     */
    public final int switchId;

    /**
     * Cast per case to Function1, Function0, PollingTask, ThreeArgCallback or Function2.
     */
    public Object target;
    /**
     * Passed to the callback or logged as is, or reduced by one first in cases 6 to 9.
     */
    public int arg;

    public DispatchingConsumer12(int arg , Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Expects value to be a Number. Code 2 initializes the broadcast service and then invokes
     * target with arg, so value 2 with arg 5 ends in target.invoke(5). Code 1 and every other
     * code, such as 0, only show a string resource through ResponseChecker.
     */
    public static final void acceptCase0(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$1");
        int value2 = ((Number) value).intValue();
        switch (value2) {
            case 1:
                ResponseChecker.actualBitrateIndex(R.string.x88, "ttlive_res_copy_tip", "");
                break;
            case 2:
                // The service is initialized before target is invoked, so the callback runs only
                // after init has returned.
                ServiceLocator26.get(IBroadcastService.class).init();
                ((Function1) consumer.target).invoke(consumer.arg);
                break;
            default:
                ResponseChecker.actualBitrateIndex(R.string.x87, "ttlive_res_copy_failed", "");
                break;
        }
        TraceLogger.end("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$1");
    }

    /**
     * Error path: value must be a Throwable. Target runs first, then arg and the error message are
     * logged, so a null value would throw on getMessage after target has already run.
     */
    public static final void acceptCase1(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$setShowOnProfileRx$2");
        Throwable error = (Throwable) value;
        ((Function0) consumer.target).invoke();
        BulletinUtils.logBoardVerbose(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setShowOnProfileRx status: {").append(consumer.arg).append("} ,error: ").append(error.getMessage())));
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$setShowOnProfileRx$2");
    }

    public static final void acceptCase2(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("MatchFallbackManager@1bb5.fetchMatchInfo$2");
        Throwable err = (Throwable) value;
        // Only logs the failure, using the PollingTask's tag and the attempt number held in arg.
        Logger26.error(((PollingTask) consumer.target).tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error polling attempt=").append(consumer.arg)), err);
        TraceLogger.end("MatchFallbackManager@1bb5.fetchMatchInfo$2");
    }

    /**
     * Success path of the request. It hands the callback, arg and response to a continuation
     * inside a coroutine launched on CoroutineDispatchers.dispatcher, rather than calling the
     * callback inline, and returns as soon as the launch is made.
     */
    public static final void acceptCase3(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$2");
        ExtraBaseResponse response = (ExtraBaseResponse) value;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createdSource(CoroutineDispatchers.dispatcher), null, null, new TaskInfoResultContinuation((ThreeArgCallback) consumer.target, consumer.arg, response, null), 3);
        TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$2");
    }

    /**
     * Failure twin of case 3: the same launch, but the continuation receives the throwable instead
     * of a response.
     */
    public static final void acceptCase4(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$3");
        Throwable throwable = (Throwable) value;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createdSource(CoroutineDispatchers.dispatcher), null, null, new TaskInfoRetryContinuation((ThreeArgCallback) consumer.target, consumer.arg, throwable, null), 3);
        TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$3");
    }

    /**
     * Same three-way decision as case 0, but the messages are shown as plain toasts through
     * ToastUtils instead of through ResponseChecker.
     */
    public static final void acceptCase5(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("GameLinkPermissionManager@2602.checkVideoShotPluginInstall$1$onSuccess$1");
        int value2 = ((Number) value).intValue();
        switch (value2) {
            case 1:
                ToastUtils.show(R.string.x88);
                break;
            case 2:
                ServiceLocator26.get(IBroadcastService.class).init();
                ((Function1) consumer.target).invoke(consumer.arg);
                break;
            default:
                ToastUtils.show(R.string.x87);
                break;
        }
        TraceLogger.end("GameLinkPermissionManager@2602.checkVideoShotPluginInstall$1$onSuccess$1");
    }

    /**
     * Cases 6 to 9 differ only in their trace label. Each forwards arg minus one together with the
     * raw value, so arg 3 makes the function receive 2 and value.
     */
    public static final void acceptCase6(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$1");
        ((Function2) consumer.target).invoke(consumer.arg - 1, value);
        TraceLogger.end("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$1");
    }

    public static final void acceptCase7(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$2");
        ((Function2) consumer.target).invoke(consumer.arg - 1, value);
        TraceLogger.end("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$2");
    }

    public static final void acceptCase8(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$3");
        ((Function2) consumer.target).invoke(consumer.arg - 1, value);
        TraceLogger.end("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$3");
    }

    public static final void acceptCase9(DispatchingConsumer12 consumer, Object value) {
        TraceLogger.begin("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$4");
        ((Function2) consumer.target).invoke(consumer.arg - 1, value);
        TraceLogger.end("LiveCoinIncentiveTaskManager@9eaa.requestTaskInfo$1$4");
    }

    @Override
    public final void accept(Object value) {
        // There is no default branch, so a switchId outside 0 to 9 drops the value silently.
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
            case 2: acceptCase2(this, value); break;
            case 3: acceptCase3(this, value); break;
            case 4: acceptCase4(this, value); break;
            case 5: acceptCase5(this, value); break;
            case 6: acceptCase6(this, value); break;
            case 7: acceptCase7(this, value); break;
            case 8: acceptCase8(this, value); break;
            case 9: acceptCase9(this, value); break;
        }
    }
}
