/*
 * Coroutine body that reports a banner click: create copies the captured extras, sender, action
 * type and show count into a fresh instance bound to a new completion, invoke builds one and runs
 * invokeSuspend at once, and invokeSuspend merges the parameters and sends one "dm_banner_click"
 * event. The body has no suspension point, so it finishes within a single invokeSuspend call and
 * returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.notification.banner.common.DMCommonBannerAnalytics$reportDMInboxCommonBannerClick$1",
    f = "DMCommonBannerAnalytics.kt",
    l = {},
    m = "invokeSuspend"
)
public final class BannerClickReportTask extends SuspendLambda implements Function2 {
    
    // 事件发送接口实例
    public final EventSender eventSender;
    
    // 点击动作类型与展示次数
    public final String actionType;
    public final String showCount;
    
    // 额外事件参数
    public final Map<String, String> extras;
    
    /**
     * 创建点击上报任务
     * 
     * @param extras 额外事件参数
     * @param eventSender 事件发送接口实例
     * @param actionType 点击动作类型
     * @param showCount 展示次数
     * @param completion 调用方的 continuation
     */
    public BannerClickReportTask(
            Map<String, String> extras,
            EventSender eventSender,
            String actionType,
            String showCount,
            Continuation<? super BannerClickReportTask> completion
    ) {
        // Arity 2 matches Function2: a value argument plus the completion continuation.
        super(2, (Continuation) completion);
        this.extras = extras;
        this.eventSender = eventSender;
        this.actionType = actionType;
        this.showCount = showCount;
    }
    
    /**
     * 创建新的协程实例
     * 
     * @param value 用于创建协程的参数
     * @param completion 调用方的 continuation
     * @return 创建好的协程实例
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation<?>)new BannerClickReportTask(extras, eventSender, actionType, showCount, (Continuation)completion);
    }
    
    /**
     * 创建并执行协程
     * 
     * @param value 协程参数
     * @param completion 调用方的 continuation
     * @return 执行结果
     */
    @Override
    public Object invoke(Object value, Object completion) {
        // Every invoke runs on a new instance from create, so separate invocations share no
        // coroutine state.
        return ((BaseContinuation)(Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    /**
     * 执行任务的挂起函数
     * 
     * @return 协程挂起结果
     */
    @Override
    public Object invokeSuspend(Object result) {
        // 开始跟踪点击报告任务执行
        TraceLogger.begin("DMCommonBannerAnalytics@3fce.reportDMInboxCommonBannerClick$1");

        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows when the incoming result carries a failure, before any event is sent.
        ResultUtils.throwOnFailure(result);
        
        // 准备事件参数
        Map<String, String> paramMap = MapUtilsKt.plus(
                extras, 
                EventLogger14.getCommonParams()
        );

        Map eventParams = MapUtilsKt.mutableMapOf(
                new Pair("action_type", actionType), 
                new Pair("show_count", showCount)
        );
        // putAll runs after the two fixed pairs, so a merged key named action_type or show_count
        // overrides them: with showCount "2" and extras holding show_count "5", the event carries
        // "5".
        eventParams.putAll(paramMap);

        eventSender.sendEvent("dm_banner_click", eventParams);

        Unit returnValue = Unit.INSTANCE;

        // 结束跟踪点击报告任务
        TraceLogger.end("DMCommonBannerAnalytics@3fce.reportDMInboxCommonBannerClick$1");

        return returnValue;

    }
}
