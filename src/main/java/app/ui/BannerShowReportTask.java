/*
 * Coroutine body that reports a banner impression by sending one "dm_banner_show" event whose
 * parameters are the captured extras combined with the common parameters from EventLogger14.
 * create clones the task onto a new completion, invoke creates and runs it immediately, and with
 * no suspension point the body completes in one invokeSuspend call returning Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * 上报DM收件箱Banner展示事件的任务类
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.notification.banner.common.DMCommonBannerAnalytics$reportDMInboxCommonBannerShow$1",
    f = "DMCommonBannerAnalytics.kt",
    l = {},
    m = "invokeSuspend"
)
public final class BannerShowReportTask extends SuspendLambda implements Function2 {
    // 任务需要上报的事件参数
    public final Map<String, String> extras;
    
    // 事件发送接口实例
    public final EventSender eventSender;
    
    /**
     * 创建新的一个上报任务
     *
     * @param eventSender 事件发送接口实例
     * @param extras 任务需要上报的事件参数
     * @param completion 调用方的 continuation
     */
    public BannerShowReportTask(
            EventSender eventSender,
            Map extras,
            Continuation completion
    ) {
        // The constructor takes the sender before the extras, the reverse of
        // BannerClickReportTask's order, so positional calls must not be copied between the two.
        super(2, completion);
        this.extras = extras;
        this.eventSender = eventSender;
    }
    
    /**
     * 创建新的任务
     *
     * @param value 用于创建任务的参数
     * @param completion 调用方的 continuation
     * @return 创建好的任务
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)((Continuation<?>) new BannerShowReportTask(eventSender, extras, completion));
    }
    
    /**
     * 调用任务上报事件
     * 
     * @param value 任务参数
     * @param completion 调用方的 continuation
     * @return 上报结果
     */
    @Override
    public Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    /**
     * 执行任务的挂起函数
     * 
     * @return 协程挂起结果
     */
    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("DMCommonBannerAnalytics@3fce.reportDMInboxCommonBannerShow$1");

        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, so no event is sent for it.
        ResultUtils.throwOnFailure(result);
        
        // Unlike the click report, no action_type or show_count keys are added.
        eventSender.sendEvent(
            "dm_banner_show", 
            MapUtilsKt.plus(
                extras, 
                EventLogger14.getCommonParams()
            )
        );

        Unit returnValue = Unit.INSTANCE;

        // 结束跟踪展示上报任务
        TraceLogger.end("DMCommonBannerAnalytics@3fce.reportDMInboxCommonBannerShow$1");

        return returnValue;

    }
}
