/*
 * Coroutine body that decides whether to send one C2S attribution report and, if it does, launches
 * C2SAttributionReportJob in the scope it receives. It builds a JSON payload of type "vta" and
 * forms a key from enter_from, touch point and item id. It then applies two gates: a key already
 * in ReportHelper3.c2sReportKeys is dropped with code 104, and a key whose stored last time still
 * lies inside the configured frequency window is dropped with code 103. Otherwise the key is added
 * to the shared set, the job is launched and an MMP event is sent. Trace and exception events
 * record which path was taken.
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

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.utils.GameAttributionReportHelper$reportC2SIfNecessary$1", f = "GameAttributionReportHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportC2SContinuation extends SuspendLambda implements Function2 {
    public final String $creatorId;
    public final String $domain;
    public final String $enterFrom;
    public final String $gameId;
    public final String $itemId;
    public final String $params;
    public final int $scene;
    public final int $thresholdDuration;
    public final String $trackingUrl;
    public final String $taskId;
    public final int $touchPoint;
    // Holds the CoroutineScope passed to create; invokeSuspend reads it back to launch the report
    // job.
    public Object L$0;

    public ReportC2SContinuation(String enterFrom, int touchPoint, String itemId, int scene, String trackingUrl, String domain, String params, int thresholdDuration, String gameId, String creatorId, String taskId, Continuation<? super ReportC2SContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$enterFrom = enterFrom;
        this.$touchPoint = touchPoint;
        this.$itemId = itemId;
        this.$scene = scene;
        this.$trackingUrl = trackingUrl;
        this.$domain = domain;
        this.$params = params;
        this.$thresholdDuration = thresholdDuration;
        this.$gameId = gameId;
        this.$creatorId = creatorId;
        this.$taskId = taskId;
    }

    // Builds a new instance with the same captured values, bound to the given continuation, and
    // stores the scope in L$0 for invokeSuspend.
    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        ReportC2SContinuation reportC2SContinuation = new ReportC2SContinuation(this.$enterFrom, this.$touchPoint, this.$itemId, this.$scene, this.$trackingUrl, this.$domain, this.$params, this.$thresholdDuration, this.$gameId, this.$creatorId, this.$taskId, (Continuation) continuation);
        reportC2SContinuation.L$0 = scope;
        return (Continuation<Unit>) (Continuation) reportC2SContinuation;
    }

    // Creates a fresh instance for this scope and runs its body at once with Unit; nothing in the
    // body suspends, so it returns Unit unless it throws.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportC2SContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("GameAttributionReportHelper@2972.reportC2SIfNecessary$1");
            CoroutineSingletons.getCoroutineSuspended();
            // A failed incoming result is rethrown before any event is sent.
            ResultUtils.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            // This payload is attached to each trace and exception event below and handed to the
            // job; a JSONException from put leaves through the catch below unchanged.
            JSONObject jSONObject = new JSONObject();
            int touchPoint = this.$touchPoint;
            int thresholdDuration = this.$thresholdDuration;
            String enterFrom = this.$enterFrom;
            String gameId = this.$gameId;
            String itemId = this.$itemId;
            String creatorId = this.$creatorId;
            String taskId = this.$taskId;
            jSONObject.put("type", "vta");
            jSONObject.put("touch_point", touchPoint);
            jSONObject.put("threshold_duration", thresholdDuration);
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("game_id", gameId);
            jSONObject.put("item_id", itemId);
            jSONObject.put("creator_id", creatorId);
            jSONObject.put("task_id", taskId);
            // duplication_begin is sent on every run that gets past the failure check, before
            // either gate is tested.
            EventLogBuilder beginEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace");
            beginEvent.putValue("duplication_begin", "step");
            beginEvent.putOrgJsonObject(jSONObject);
            beginEvent.send();
            // Dedup key: enterFrom "feed", touchPoint 2 and itemId "77" give "feed-2-77". The same
            // key indexes both the in-progress set and the stored time map.
            final String reportKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$enterFrom).append('-').append(this.$touchPoint).append('-').append(this.$itemId));
            Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SIfNecessary] key=").append(reportKey).append(", scene=").append(this.$scene).append(", tp=").append(this.$touchPoint).append(", ef=").append(this.$enterFrom).append(", itemId=").append(this.$itemId).append(", trackingUrl=").append(this.$trackingUrl).append(", domain=").append(this.$domain).append(", params=").append(this.$params)));
            DeferredValue2 reportKeys = ReportHelper3.c2sReportKeys;
            // A key that is already in the shared set, added by an earlier run that passed both
            // gates, skips this report with code 104 and launches nothing.
            if (((ConcurrentHashSet) reportKeys.getValue()).contains(reportKey)) {
                Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SIfNecessary] ").append(reportKey).append(" is in progress, skip this report")));
                EventLogBuilder progressEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_exception");
                progressEvent.putValue(BoxingUtils.boxInt(104), "code");
                progressEvent.putValue("ignore because of in progress", "msg");
                progressEvent.putOrgJsonObject(jSONObject);
                progressEvent.send();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("GameAttributionReportHelper@2972.reportC2SIfNecessary$1");
                return unit;
            }
            // The C2S setting key is read here for the stored times and is also passed to the job.
            LiveSettingKey reportSetting = SettingsHolder5.c2sReportSetting;
            final int scene = this.$scene;
            final String trackingUrl = this.$trackingUrl;
            final String domain = this.$domain;
            final String params = this.$params;
            // The setting maps each key to its last report time, stored as millisecond text. A
            // null value becomes an empty map, and the entries are copied into a new HashMap that
            // the job receives.
            Map savedTimes = (Map) reportSetting.get();
            HashMap reportTimes = new HashMap<>(savedTimes == null ? MapsKt.emptyMap() : savedTimes);
            final String lastTimeText = (String) reportTimes.get(reportKey);
            // Missing or non-numeric text yields null, which counts as never reported and lets the
            // report through.
            Long lastTime = lastTimeText != null ? StringsKt.toLongOrNull(lastTimeText) : null;
            // The window length is in seconds, matching the TimeUnit.SECONDS argument below; the
            // log line shows it multiplied by 1000 as milliseconds.
            long frequencyLimit = GameLivePartnershipNewAttributionConfig.INSTANCE.getConfig().attrFrequencyLimit;
            long currentTimeMillis = System.currentTimeMillis();
            // Skips when a last time exists and lastTime + limit*1000 is not before now. With
            // limit 60, lastTime 1,000 and now 50,000, the test 61,000 < 50,000 is false, so code
            // 103 is sent and no job is launched.
            if (lastTime != null && !ReportHelper3.isWithinInterval(lastTime, currentTimeMillis, frequencyLimit, TimeUnit.SECONDS)) {
                Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SIfNecessary] ").append(reportKey).append(" is in the time interval, skip this report. LastTime=").append(lastTime).append(", currentTime=").append(currentTimeMillis).append(", interval=").append(frequencyLimit * 1000).append("ms")));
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
                // The job receives the payload, the copied time map, the key, this run's timestamp
                // and the setting key.
                ChainAPI.launch$default(coroutineScope, null, null, new C2SAttributionReportJob(jSONObject, itemId, trackingUrl, touchPoint, enterFrom, domain, params, reportTimes, reportKey, currentTimeMillis, reportSetting, null), 3);
                EventLogBuilder mmpEvent = LiveEventFactory.createEvent("livesdk_gp_mmp_event");
                mmpEvent.setChannelGlobals();
                mmpEvent.putValue(String.valueOf(touchPoint), "touch_point");
                mmpEvent.putValue(String.valueOf(thresholdDuration), "threshold_duration");
                // Scene 0 puts itemId in room_id and leaves item_id null; any other scene does the
                // reverse.
                mmpEvent.putValue(scene == 0 ? null : itemId, "item_id");
                mmpEvent.putValue(scene == 0 ? itemId : null, "room_id");
                mmpEvent.putValue(gameId, "game_id");
                mmpEvent.putValue(taskId, "task_id");
                mmpEvent.putValue(creatorId, "anchor_id");
                mmpEvent.putValue(scene, "scene");
                mmpEvent.send();
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GameAttributionReportHelper@2972.reportC2SIfNecessary$1");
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
