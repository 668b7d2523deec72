/*
 * Coroutine body that parses a panel-delay callback JSON, matches it by uuid to a pending record
 * in LynxDelayTracker, and reports three latency durations plus context fields as one tracking
 * event. The record is removed when matched, so a repeated callback with the same uuid is reported
 * at most once. A parse failure notifies the tracker and ends the block, and an unknown uuid ends
 * it silently. Each invoke builds a fresh copy bound to the given scope through create and runs it
 * to completion without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.monitor.LynxPanelDelayCallbackData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lynx面板延迟接收器
 */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.LynxPanelDelayMonitor$receiveLynxPanelDelayCallbackData$1", f = "LynxPanelDelayMonitor.kt", l = {}, m = "invokeSuspend")
public final class LynxPanelDelayReceiver extends SuspendBlock implements Function2 {
    // Set only by create; the body does not read it.
    public Object scope;
    public final String callbackJson;

    /**
     * 构造函数
     * @param callbackJson 回调JSON数据
     * @param continuation 协程续体
     */
    public LynxPanelDelayReceiver(String callbackJson, ContinuationHandle continuation) {
        super(2, continuation);
        this.callbackJson = callbackJson;
    }

    @Override public ContinuationHandle create(Object value, ContinuationHandle completion) {
        LynxPanelDelayReceiver continuation = new LynxPanelDelayReceiver(this.callbackJson, completion);
        continuation.scope = value;
        return (ContinuationHandle) continuation;
    }

    @Override public Object invoke(Object firstArg, Object secondArg) {
        return ((LynxPanelDelayReceiver) create(firstArg, (ContinuationHandle) secondArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object result) {
        TraceLogger.begin("LynxPanelDelayMonitor@841d.receiveLynxPanelDelayCallbackData$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the block was resumed with a failure, before any parsing.
        ResultUtils.throwOnFailure(result);
        String json = this.callbackJson;

        Object parsed;
        try {
            // Any exception from parsing, including a failed cast, is captured in a failure
            // wrapper instead of escaping the coroutine.
            parsed = (LynxPanelDelayCallbackData) GsonUtils6.parseJson(LynxPanelDelayCallbackData.class, json);
            ResultBox.constructor_impl(parsed);
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
            ResultBox.constructor_impl(parsed);
        }
        if (ResultBox.exceptionOrNull_impl(parsed) != null) {
            LynxDelayTracker.instance.onParseFailed();
        }
        LynxPanelDelayCallbackData data = (LynxPanelDelayCallbackData) (ResultBox.isFailure_impl(parsed) ? null : parsed);

        if (data == null) {
            Unit unit = Unit.INSTANCE;
            // Every exit path closes the trace section opened at the start, so each early return
            // repeats the end call.
            TraceLogger.end("LynxPanelDelayMonitor@841d.receiveLynxPanelDelayCallbackData$1");
            return unit;
        }
        // Using remove rather than get both fetches and consumes the record, so the same uuid
        // cannot be reported twice.
        LynxPanelDelayRecord record = (LynxPanelDelayRecord) LynxDelayTracker.pendingDelays.remove(data.uuid);
        if (record == null) {
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("LynxPanelDelayMonitor@841d.receiveLynxPanelDelayCallbackData$1");
            return unit2;
        }
        ServiceLocator15.instance.ensureInitialized();
        Pair[] pairs = new Pair[7];

        // Each duration is reported as -1 when it is not positive; e.g. a start of 1000 and a show
        // of 1250 give "250", while a show of 900 gives "-1".
        long diff = data.panelShowScreen - record.startTime;
        pairs[0] = new Pair<>("conversation_id", record.conversationId);
        pairs[1] = new Pair<>("conversation_type", String.valueOf(ConversationTypeUtil.getConversationType(record.conversationId)));
        pairs[2] = new Pair<>("click_to_open_panel", String.valueOf(diff <= 0L ? -1L : diff));

        long routerDiff = record.routerTime - record.startTime;
        pairs[3] = new Pair<>("click_to_router", String.valueOf(routerDiff <= 0L ? -1L : routerDiff));

        // This duration uses only the callback's timestamps, so it does not depend on the record's
        // start time.
        long diff2 = data.panelDismiss - data.panelShowScreen;
        pairs[4] = new Pair<>("panel_show_to_panel_dismiss", String.valueOf(diff2 <= 0L ? -1L : diff2));
        pairs[5] = new Pair<>("panel_type", record.panelType);
        pairs[6] = new Pair<>("enter_method", record.enterMethod);
        // All seven values are sent as strings in a single event.
        EventTracker43.trackEventAll("streak_lynx_latency", MapUtilsKt.mapOfPairs(pairs));
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("LynxPanelDelayMonitor@841d.receiveLynxPanelDelayCallbackData$1");
        return unit3;
    }
}
