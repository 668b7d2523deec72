/*
 * Coroutine body that decides whether to send one S2S attribution report and, if it does, launches
 * S2SAttributionReportJob in the scope it receives. It uses the same two gates as the C2S body,
 * but with payload type "evta", the set ReportHelper3.s2sReportKeys and the setting
 * SettingsHolder5.s2sReportSetting. A key already in the set is dropped with code 104, a key
 * reported within the configured window is dropped with code 103, and otherwise the key is added
 * and the job is launched. No MMP event is sent here; the identifying fields and logExtra go to
 * the job instead.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipNewAttributionConfig;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.utils.GameAttributionReportHelper$reportS2SIfNecessary$1", f = "GameAttributionReportHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportS2SContinuation extends SuspendLambda implements Function2 {
    public final String $creatorId;
    public final String $enterFrom;
    public final String $gameId;
    public final String $itemId;
    public final String $logExtra;
    public final int $scene;
    public final int $thresholdDuration;
    public final String $taskId;
    public final int $touchPoint;
    // Holds the CoroutineScope set by create; invokeSuspend uses it to launch the job.
    public Object L$0;

    public ReportS2SContinuation(String enterFrom, int touchPoint, String itemId, int scene, String gameId, String creatorId, String logExtra, int thresholdDuration, String taskId, Continuation<? super ReportS2SContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$enterFrom = enterFrom;
        this.$touchPoint = touchPoint;
        this.$itemId = itemId;
        this.$scene = scene;
        this.$gameId = gameId;
        this.$creatorId = creatorId;
        this.$logExtra = logExtra;
        this.$thresholdDuration = thresholdDuration;
        this.$taskId = taskId;
    }

    // Copies every captured value into a new instance for the given continuation and stores the
    // scope in L$0.
    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        ReportS2SContinuation reportS2SContinuation = new ReportS2SContinuation(this.$enterFrom, this.$touchPoint, this.$itemId, this.$scene, this.$gameId, this.$creatorId, this.$logExtra, this.$thresholdDuration, this.$taskId, (Continuation) continuation);
        reportS2SContinuation.L$0 = scope;
        return (Continuation<Unit>) (Continuation) reportS2SContinuation;
    }

    // Runs a fresh instance's body immediately with Unit; nothing in the body suspends.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportS2SContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("GameAttributionReportHelper@2972.reportS2SIfNecessary$1");
            CoroutineSingletons.getCoroutineSuspended();
            // A failed incoming result is rethrown before any event is sent.
            ResultUtils.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            // This payload goes to the trace and exception events and to the job; a JSONException
            // from put leaves through the catch below unchanged.
            JSONObject jSONObject = new JSONObject();
            int touchPoint = this.$touchPoint;
            int thresholdDuration = this.$thresholdDuration;
            String enterFrom = this.$enterFrom;
            String gameId = this.$gameId;
            String itemId = this.$itemId;
            String creatorId = this.$creatorId;
            String taskId = this.$taskId;
            jSONObject.put("type", "evta");
            jSONObject.put("touch_point", touchPoint);
            jSONObject.put("threshold_duration", thresholdDuration);
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("game_id", gameId);
            jSONObject.put("item_id", itemId);
            jSONObject.put("creator_id", creatorId);
            jSONObject.put("task_id", taskId);
            EventLogBuilder beginEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace");
            beginEvent.putValue("duplication_begin", "step");
            beginEvent.putOrgJsonObject(jSONObject);
            beginEvent.send();
            // The key joins enterFrom, touchPoint and itemId with dashes, so "live", 5 and "900"
            // give "live-5-900". Scene, gameId and creatorId are not part of it, so reports that
            // differ only in those fields share one key.
            final String reportKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$enterFrom).append('-').append(this.$touchPoint).append('-').append(this.$itemId));
            Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportS2SIfNecessary] key=").append(reportKey).append(", scene=").append(this.$scene).append(" gameId=").append(this.$gameId).append(", tp=").append(this.$touchPoint).append(", ef=").append(this.$enterFrom).append(", item=").append(this.$itemId).append(", creatorId=").append(this.$creatorId).append(", logExtra=").append(this.$logExtra)));
            DeferredValue2 reportKeys = ReportHelper3.s2sReportKeys;
            // A key already in the S2S set skips with code 104, without reading the stored times.
            if (((ConcurrentHashSet) reportKeys.getValue()).contains(reportKey)) {
                Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportS2SIfNecessary] ").append(reportKey).append(" is in progress, skip this report")));
                EventLogBuilder progressEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_exception");
                progressEvent.putValue(BoxingUtils.boxInt(104), "code");
                progressEvent.putValue("ignore because of in progress", "msg");
                progressEvent.putOrgJsonObject(jSONObject);
                progressEvent.send();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("GameAttributionReportHelper@2972.reportS2SIfNecessary$1");
                return unit;
            }
            LiveSettingKey reportSetting = SettingsHolder5.s2sReportSetting;
            final int scene = this.$scene;
            final String logExtra = this.$logExtra;
            Map savedTimes = (Map) reportSetting.get();
            // A null stored map becomes empty; the copy is what the job receives, together with
            // the key and this run's time.
            HashMap reportTimes = new HashMap<>(savedTimes == null ? MapsKt.emptyMap() : savedTimes);
            final String lastTimeText = (String) reportTimes.get(reportKey);
            // Absent or unparseable text gives null, which lets the report through.
            Long lastTime = lastTimeText != null ? StringsKt.toLongOrNull(lastTimeText) : null;
            long frequencyLimit = GameLivePartnershipNewAttributionConfig.INSTANCE.getConfig().attrFrequencyLimit;
            long currentTimeMillis = System.currentTimeMillis();
            // Skips with code 103 while lastTime + limit seconds is not before now. With limit 30,
            // lastTime 100,000 and now 120,000, the test 130,000 < 120,000 is false, so the report
            // is skipped; at now 131,000 it would pass.
            if (lastTime != null && !ReportHelper3.isWithinInterval(lastTime, currentTimeMillis, frequencyLimit, TimeUnit.SECONDS)) {
                Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportS2SIfNecessary] ").append(reportKey).append(" is in the time interval, skip this report. LastTime=").append(lastTime).append(", currentTime=").append(currentTimeMillis).append(", interval=").append(frequencyLimit * 1000).append("ms")));
                EventLogBuilder limitEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_exception");
                limitEvent.putValue(BoxingUtils.boxInt(103), "code");
                limitEvent.putValue("ignore because of frequency limit", "msg");
                limitEvent.putOrgJsonObject(jSONObject);
                limitEvent.send();
            } else {
                ((ConcurrentHashSet) reportKeys.getValue()).add(reportKey);
                EventLogBuilder successEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace");
                successEvent.putValue("duplication_success", "step");
                successEvent.putOrgJsonObject(jSONObject);
                successEvent.send();
                // Unlike the C2S job, this job also receives scene, gameId, creatorId, taskId,
                // logExtra and thresholdDuration.
                ChainAPI.launch$default(coroutineScope, null, null, new S2SAttributionReportJob(jSONObject, scene, gameId, touchPoint, enterFrom, itemId, creatorId, taskId, logExtra, reportTimes, reportKey, currentTimeMillis, reportSetting, thresholdDuration, null), 3);
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GameAttributionReportHelper@2972.reportS2SIfNecessary$1");
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
