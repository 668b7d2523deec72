/*
 * Tracks four kinds of layout pipeline runs and turns each stage into an analytics event. There is
 * at most one open anchor run and one open audience run, held in static fields, plus source and
 * layout runs keyed by string in insertion-ordered maps. Each track method first expires runs
 * whose last stage is older than the configured timeout, reporting them as failed, and then opens,
 * advances or closes the target run. The report methods stamp the stage time, add shared params
 * and send the event. A source run's draw end moves the anchor run to render, and a layout run's
 * draw end moves the audience run to render.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class LayoutPipelineTracker {
    /**
     * trackSourceStage uses this shared instance to call the synchronized trackAnchorStage.
     */
    public static final LayoutPipelineTracker instance = new LayoutPipelineTracker();
    /**
     * Open source runs by key. The map keeps insertion order, so layout_pipeline_info lists them
     * in the order they opened.
     */
    public static final Map<String, SourcePipeline> sourcePipelines = new LinkedHashMap<>();
    /**
     * Open layout runs by key. An entry leaves on draw end, FAIL, TIMEOUT or expiry.
     */
    public static final Map<String, LayoutPipeline> layoutPipelines = new LinkedHashMap<>();
    public static WeakReference<View> viewRef;
    /**
     * The open anchor run, or null. ANCHOR_CONN_SUCCESS replaces it, and an end-state event or a
     * timeout clears it.
     */
    public static AnchorPipeline anchorPipeline;
    /**
     * The open audience run, or null. AUDIENCE_ROOM_ENTER_ROOM_ENTER replaces it, and RENDER, FAIL
     * or a timeout clears it.
     */
    public static AudiencePipeline audiencePipeline;

    /**
     * Gives the value reported as sdk_version: 3 when layout V2 is on, else 2 when FeatureToggle17
     * is on, else 1. V2 wins when both are on.
     */
    public static int getPipelineType() {
        if (UnionSessionHelper.isLayoutV2Enabled()) {
            return 3;
        }
        if (FeatureToggle17.isEnabled()) {
            return 2;
        }
        return 1;
    }

    /**
     * Builds IC_ followed by a random UUID with its hyphens removed: 3 plus 32 hex digits, 35
     * characters in all.
     */
    public static String generateSessionId() {
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("IC_")
                .append(StringsKt.replace(UUID.randomUUID().toString(), "-", "", false)));
    }

    /**
     * Advances the single anchor run. The whole method does nothing while the new-event setting is
     * off, so no run is expired, opened or closed.
     */
    public final synchronized void trackAnchorStage(AnchorEvent anchorEvent, InteractionWidgetSource interactionWidgetSource, Map<String, String> additionalParams) {
        InteractionLayoutNewEventSetting setting = InteractionLayoutNewEventSetting.INSTANCE;
        if (!setting.getValue().isEnabled) {
            return;
        }
        AnchorPipeline current = anchorPipeline;
        // For example, with a timeout of 30000 ms and a last stage 31000 ms ago, the old run is
        // reported as ANCHOR_CONN_LAYOUT_FAIL with fail_reason timeout and dropped before the
        // incoming event is looked at.
        if (current != null && System.currentTimeMillis() - current.lastStageTime > setting.getValue().layoutPipelineStageTimeout) {
            AnchorPipeline expired = anchorPipeline;
            if (expired != null) {
                Map<String, String> failParams = new LinkedHashMap<>();
                failParams.put("fail_reason", "timeout");
                reportAnchorEvent(expired, AnchorEvent.ANCHOR_CONN_LAYOUT_FAIL, failParams);
            }
            anchorPipeline = null;
        }
        AnchorPipeline pipeline = anchorPipeline;
        // Only ANCHOR_CONN_SUCCESS opens a run. A run still open at that point is first closed as
        // ANCHOR_CONN_LAYOUT_FAIL with fail_reason cancel, then replaced.
        if (anchorEvent == AnchorEvent.ANCHOR_CONN_SUCCESS) {
            if (pipeline != null) {
                AnchorPipeline cancelled = anchorPipeline;
                if (cancelled != null) {
                    Map<String, String> failParams = new LinkedHashMap<>();
                    failParams.put("fail_reason", "cancel");
                    reportAnchorEvent(cancelled, AnchorEvent.ANCHOR_CONN_LAYOUT_FAIL, failParams);
                }
            }
            pipeline = new AnchorPipeline(interactionWidgetSource);
            anchorPipeline = pipeline;
        } else if (pipeline == null) {
            return;
        }
        // Reporting comes before merging, so the caller's map must be mutable. reportAnchorEvent
        // adds pipeline_type, pt_source_id and layout_pipeline_info to it, and those keys then
        // land in params as well.
        reportAnchorEvent(pipeline, anchorEvent, additionalParams);
        pipeline.params.putAll(additionalParams);
        // After an end-state event, nothing more is tracked until a fresh ANCHOR_CONN_SUCCESS
        // arrives.
        if (anchorEvent.isEndState()) {
            anchorPipeline = null;
        }
    }

    /**
     * Audience version of trackAnchorStage, with the same setting check, timeout expiry and
     * cancel-on-restart rules. AUDIENCE_ROOM_ENTER_ROOM_ENTER opens a run, and every failure it
     * reports is AUDIENCE_ROOM_ENTER_FAIL.
     */
    public static void trackAudienceStage(AudienceEvent audienceEvent, InteractionWidgetSource interactionWidgetSource, Map<String, String> map) {
        InteractionLayoutNewEventSetting setting = InteractionLayoutNewEventSetting.INSTANCE;
        if (!setting.getValue().isEnabled) {
            return;
        }
        AudiencePipeline current = audiencePipeline;
        if (current != null && System.currentTimeMillis() - current.lastStageTime > setting.getValue().layoutPipelineStageTimeout) {
            AudiencePipeline expired = audiencePipeline;
            if (expired != null) {
                Map<String, String> failParams = new LinkedHashMap<>();
                failParams.put("fail_reason", "timeout");
                reportAudienceEvent(expired, AudienceEvent.AUDIENCE_ROOM_ENTER_FAIL, failParams);
            }
            audiencePipeline = null;
        }
        AudiencePipeline pipeline = audiencePipeline;
        if (audienceEvent == AudienceEvent.AUDIENCE_ROOM_ENTER_ROOM_ENTER) {
            if (pipeline != null) {
                AudiencePipeline cancelled = audiencePipeline;
                if (cancelled != null) {
                    Map<String, String> failParams = new LinkedHashMap<>();
                    failParams.put("fail_reason", "cancel");
                    reportAudienceEvent(cancelled, AudienceEvent.AUDIENCE_ROOM_ENTER_FAIL, failParams);
                }
            }
            pipeline = new AudiencePipeline(interactionWidgetSource);
            audiencePipeline = pipeline;
        } else if (pipeline == null) {
            return;
        }
        reportAudienceEvent(pipeline, audienceEvent, map);
        pipeline.params.putAll(map);
        // The closing events are listed here rather than taken from isEndState: only RENDER and
        // FAIL end the audience run.
        if (audienceEvent == AudienceEvent.AUDIENCE_ROOM_ENTER_RENDER || audienceEvent == AudienceEvent.AUDIENCE_ROOM_ENTER_FAIL) {
            audiencePipeline = null;
        }
    }

    /**
     * Advances the source run keyed by str. PIPELINE_TRIGGER always installs a fresh run under str
     * and replaces any open one without a cancel report. Other events for a key with no run are
     * dropped.
     */
    public final synchronized void trackSourceStage(String str, PipelineEventType pipelineEventType, Map<String, String> map) {
        if (!InteractionLayoutNewEventSetting.INSTANCE.getValue().isEnabled) {
            return;
        }
        int size = sourcePipelines.size();
        // The keys are copied into a list first, so runs can be removed from the map inside the
        // loop without breaking its iteration.
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(sourcePipelines.keySet());
        for (int i = 0; i < size; i++) {
            String key = (String) ListProtector.get(keys, i);
            SourcePipeline sourcePipeline = sourcePipelines.get(key);
            if (sourcePipeline != null && System.currentTimeMillis() - sourcePipeline.lastStageTime > InteractionLayoutNewEventSetting.INSTANCE.getValue().layoutPipelineStageTimeout) {
                // The timeout reason goes into the run's own params map, which is then passed as
                // the report's map, so the keys the report adds also end up in params.
                Map<String, String> params = sourcePipeline.params;
                params.put("fail_reason", "timeout");
                reportSourceEvent(sourcePipeline, PipelineEventType.FAIL, params);
                sourcePipelines.remove(key);
            }
        }
        if (pipelineEventType == PipelineEventType.PIPELINE_TRIGGER) {
            sourcePipelines.put(str, new SourcePipeline(null));
        }
        // Null when no trigger opened a run for str, or when the expiry pass above just removed
        // it.
        SourcePipeline sourcePipeline = sourcePipelines.get(str);
        if (sourcePipeline != null) {
            LayoutPipelineTracker layoutPipelineTracker = instance;
            reportSourceEvent(sourcePipeline, pipelineEventType, map);
            sourcePipeline.params.putAll(map);
            // Draw end, FAIL or TIMEOUT closes the source run.
            if (pipelineEventType == PipelineEventType.PIPELINE_UI_DRAW_END || pipelineEventType == PipelineEventType.FAIL || pipelineEventType == PipelineEventType.TIMEOUT) {
                if (pipelineEventType == PipelineEventType.PIPELINE_UI_DRAW_END) {
                    AnchorPipeline current = anchorPipeline;
                    if (current != null) {
                        // This runs before the source run is removed, so the anchor's render
                        // report still lists this source in its layout_pipeline_info.
                        layoutPipelineTracker.trackAnchorStage(AnchorEvent.ANCHOR_CONN_LAYOUT_RENDER, current.session, new LinkedHashMap<>());
                    }
                }
                sourcePipelines.remove(str);
            }
        }
    }

    /**
     * Sends one layout_trigger_anchor event for a source run. pipeline_type and pt_source_id come
     * from the open anchor run's session, and fall back to ANCHOR_NORMAL's value and -1 when there
     * is no run or session. user_type is always 1.
     */
    public static void reportSourceEvent(SourcePipeline sourcePipeline, PipelineEventType pipelineEventType, Map<String, String> map) {
        AnchorPipeline current = anchorPipeline;
        InteractionWidgetSource source;
        PipelineType type;
        String pipelineTypeValue;
        // The assignments inside the condition stop at the first null link; any null, or a null
        // type value, selects the ANCHOR_NORMAL fallback.
        if (current == null || (source = current.session) == null || (type = source.pipelineType) == null
                || (pipelineTypeValue = type.getPipelineTypeValue()) == null) {
            pipelineTypeValue = PipelineType.ANCHOR_NORMAL.getPipelineTypeValue();
        }
        map.put("pipeline_type", pipelineTypeValue);
        AnchorPipeline currentForId = anchorPipeline;
        InteractionWidgetSource sourceForId;
        int sourceId;
        if (currentForId != null && (sourceForId = currentForId.session) != null) {
            sourceId = sourceForId.sourceId;
        } else {
            sourceId = -1;
        }
        map.put("pt_source_id", String.valueOf(sourceId));
        sourcePipeline.prepare();
        long currentTimeMillis = System.currentTimeMillis();
        // The stage time is kept both under its stage name and as lastStageTime, which the track
        // methods compare with the timeout.
        sourcePipeline.stageTimestamps.put(pipelineEventType.getStageName(), currentTimeMillis);
        sourcePipeline.lastStageTime = currentTimeMillis;
        sourcePipeline.addParam(getPipelineType(), "sdk_version", true);
        sourcePipeline.addParam(pipelineEventType, "stage", true);
        // Walks the match users up to the first active one; anchors always report user type 1.
        Iterator<LinkUser> iterator = MultiGuestService.getInstance().getMatchUsers().iterator();
        while (iterator.hasNext() && !iterator.next().isActive()) {
        }
        sourcePipeline.addParam(1, "user_type", true);
        // The caller's entries, including pipeline_type and pt_source_id added above, are copied
        // into eventParams after the fixed params.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PipelineContext.putParam(sourcePipeline.eventParams, entry.getKey(), entry.getValue(), true);
        }
        // Each stage recorded so far is sent again as its stage name plus _ts, in first-recorded
        // order. For example, stages A then B give A_ts and B_ts, and a repeated A keeps its first
        // place with the newer time.
        for (Map.Entry<String, Long> entry : sourcePipeline.stageTimestamps.entrySet()) {
            String tsKey = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(entry.getKey()).append("_ts"));
            PipelineContext.putParam(sourcePipeline.eventParams, tsKey, entry.getValue().longValue(), true);
        }
        sourcePipeline.reportEvent("layout_trigger_anchor");
    }

    /**
     * Advances the layout run keyed by str, with the audience run as its context. Unlike
     * trackSourceStage, both PIPELINE_TRIGGER and PIPELINE_REAL_TRIGGER can open a run, but only
     * when none exists for str; a repeat trigger just reports another stage on the open run.
     */
    public final synchronized void trackLayoutStage(String str, LegacyPipelineEventType legacyPipelineEventType, Map<String, String> map) {
        if (!InteractionLayoutNewEventSetting.INSTANCE.getValue().isEnabled) {
            return;
        }
        int size = layoutPipelines.size();
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(layoutPipelines.keySet());
        for (int i = 0; i < size; i++) {
            String key = (String) ListProtector.get(keys, i);
            LayoutPipeline layoutPipeline = layoutPipelines.get(key);
            if (layoutPipeline != null && System.currentTimeMillis() - layoutPipeline.lastStageTime > InteractionLayoutNewEventSetting.INSTANCE.getValue().layoutPipelineStageTimeout) {
                Map<String, String> params = layoutPipeline.params;
                params.put("fail_reason", "timeout");
                reportLayoutEvent(layoutPipeline, LegacyPipelineEventType.FAIL, params);
                layoutPipelines.remove(key);
            }
        }
        LayoutPipeline existing = layoutPipelines.get(str);
        if (existing == null) {
            if (legacyPipelineEventType != LegacyPipelineEventType.PIPELINE_TRIGGER && legacyPipelineEventType != LegacyPipelineEventType.PIPELINE_REAL_TRIGGER) {
                return;
            } else {
                layoutPipelines.put(str, new LayoutPipeline(0));
            }
        }
        // Read again after the insert above, so both the new run and an existing one are handled
        // the same way.
        LayoutPipeline layoutPipeline = layoutPipelines.get(str);
        if (layoutPipeline == null) {
            return;
        }
        reportLayoutEvent(layoutPipeline, legacyPipelineEventType, map);
        layoutPipeline.params.putAll(map);
        if (legacyPipelineEventType == LegacyPipelineEventType.PIPELINE_UI_DRAW_END || legacyPipelineEventType == LegacyPipelineEventType.FAIL || legacyPipelineEventType == LegacyPipelineEventType.TIMEOUT) {
            // Draw end moves the open audience run to AUDIENCE_ROOM_ENTER_RENDER, which closes
            // that run, and then this layout run is removed.
            if (legacyPipelineEventType == LegacyPipelineEventType.PIPELINE_UI_DRAW_END) {
                AudiencePipeline current = audiencePipeline;
                if (current != null) {
                    trackAudienceStage(AudienceEvent.AUDIENCE_ROOM_ENTER_RENDER, current.session, new LinkedHashMap<>());
                }
            }
            layoutPipelines.remove(str);
        }
    }

    /**
     * Audience-side twin of reportSourceEvent. Context comes from the open audience run, with the
     * same ANCHOR_NORMAL and -1 fallbacks, and the event name is layout_trigger_audience.
     */
    public static void reportLayoutEvent(LayoutPipeline layoutPipeline, LegacyPipelineEventType legacyPipelineEventType, Map<String, String> map) {
        AudiencePipeline current = audiencePipeline;
        InteractionWidgetSource source;
        PipelineType type;
        String pipelineTypeValue;
        if (current == null || (source = current.session) == null || (type = source.pipelineType) == null
                || (pipelineTypeValue = type.getPipelineTypeValue()) == null) {
            pipelineTypeValue = PipelineType.ANCHOR_NORMAL.getPipelineTypeValue();
        }
        map.put("pipeline_type", pipelineTypeValue);
        AudiencePipeline currentForId = audiencePipeline;
        InteractionWidgetSource sourceForId;
        int sourceId;
        if (currentForId != null && (sourceForId = currentForId.session) != null) {
            sourceId = sourceForId.sourceId;
        } else {
            sourceId = -1;
        }
        map.put("pt_source_id", String.valueOf(sourceId));
        layoutPipeline.prepare();
        long currentTimeMillis = System.currentTimeMillis();
        layoutPipeline.stageTimestamps.put(legacyPipelineEventType.getStageName(), currentTimeMillis);
        layoutPipeline.lastStageTime = currentTimeMillis;
        layoutPipeline.addParam(getPipelineType(), "sdk_version", true);
        layoutPipeline.addParam(legacyPipelineEventType, "stage", true);
        // Finds the first active match user, or null if none is active.
        Iterator<LinkUser> iterator = MultiGuestService.getInstance().getMatchUsers().iterator();
        LinkUser activeUser = null;
        while (iterator.hasNext()) {
            LinkUser user = iterator.next();
            if (user.isActive()) {
                activeUser = user;
                break;
            }
        }
        String linkMicId = activeUser != null ? activeUser.linkMicId : null;
        // user_type is 2 when LinkUserFilters.isGuestLinked accepts the active user's linkMicId,
        // otherwise 3. With no active user, null is passed as the id.
        layoutPipeline.addParam(LinkUserFilters.isGuestLinked(MultiGuestService.getInstance().getLinkRoomController(), linkMicId) ? 2 : 3, "user_type", true);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PipelineContext.putParam(layoutPipeline.eventParams, entry.getKey(), entry.getValue(), true);
        }
        for (Map.Entry<String, Long> entry : layoutPipeline.stageTimestamps.entrySet()) {
            String tsKey = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(entry.getKey()).append("_ts"));
            PipelineContext.putParam(layoutPipeline.eventParams, tsKey, entry.getValue().longValue(), true);
        }
        layoutPipeline.reportEvent("layout_trigger_audience");
    }

    /**
     * Unlike the source and layout reports, context comes from the run's own session, so the
     * session and its pipelineType must both be set.
     */
    public static void reportAnchorEvent(AnchorPipeline pipeline, AnchorEvent anchorEvent, Map<String, String> map) {
        try {
            map.put("pipeline_type", pipeline.session.pipelineType.getPipelineTypeValue());
            map.put("pt_source_id", String.valueOf(pipeline.session.sourceId));
            // Builds one JSON object per open source run from six of its params and stores the
            // array as layout_pipeline_info, or an empty string if serialising gives null. A param
            // that is absent is left out of its object, since putting a null value removes that
            // key.
            ArrayList<JSONObject> arrayList = new ArrayList<>();
            for (Map.Entry<String, SourcePipeline> entry : sourcePipelines.entrySet()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("source_id", entry.getValue().params.get("source_id"));
                jSONObject.put("scene", entry.getValue().params.get("scene"));
                jSONObject.put("layout_key", entry.getValue().params.get("layout_key"));
                jSONObject.put("spot_list", entry.getValue().params.get("spot_list"));
                jSONObject.put("layout_id", entry.getValue().params.get("layout_id"));
                jSONObject.put("fail_reason", entry.getValue().params.get("fail_reason"));
                arrayList.add(jSONObject);
            }
            String pipelineInfo = JsonUtils.toJson(arrayList);
            map.put("layout_pipeline_info", pipelineInfo == null ? "" : pipelineInfo);
            pipeline.prepare();
            long currentTimeMillis = System.currentTimeMillis();
            pipeline.stageTimestamps.put(anchorEvent.getStageName(), currentTimeMillis);
            // This refreshes the timeout clock, so every reported stage, cancel and timeout
            // failures included, restarts the run's timeout window.
            pipeline.lastStageTime = currentTimeMillis;
            pipeline.addParam(getPipelineType(), "sdk_version", true);
            pipeline.addParam(anchorEvent, "stage", true);
            // Walks the match users up to the first active one; anchors always report user type 1.
            Iterator<LinkUser> iterator = MultiGuestService.getInstance().getMatchUsers().iterator();
            while (iterator.hasNext() && !iterator.next().isActive()) {
            }
            pipeline.addParam(1, "user_type", true);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                PipelineContext.putParam(pipeline.eventParams, entry.getKey(), entry.getValue(), true);
            }
            for (Map.Entry<String, Long> entry : pipeline.stageTimestamps.entrySet()) {
                String tsKey = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(entry.getKey()).append("_ts"));
                PipelineContext.putParam(pipeline.eventParams, tsKey, entry.getValue().longValue(), true);
            }
            pipeline.reportEvent("layout_trigger_anchor");
        } catch (Throwable throwable) {
            // The declared RuntimeException return only lets this throw statement compile;
            // sneakyThrow throws before anything is returned.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same as reportAnchorEvent, including the source-run snapshot in layout_pipeline_info, but it
     * records the audience stage and sends layout_trigger_audience.
     */
    public static void reportAudienceEvent(AudiencePipeline pipeline, AudienceEvent audienceEvent, Map<String, String> map) {
        try {
            map.put("pipeline_type", pipeline.session.pipelineType.getPipelineTypeValue());
            map.put("pt_source_id", String.valueOf(pipeline.session.sourceId));
            ArrayList<JSONObject> arrayList = new ArrayList<>();
            for (Map.Entry<String, SourcePipeline> entry : sourcePipelines.entrySet()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("source_id", entry.getValue().params.get("source_id"));
                jSONObject.put("scene", entry.getValue().params.get("scene"));
                jSONObject.put("layout_key", entry.getValue().params.get("layout_key"));
                jSONObject.put("spot_list", entry.getValue().params.get("spot_list"));
                jSONObject.put("layout_id", entry.getValue().params.get("layout_id"));
                jSONObject.put("fail_reason", entry.getValue().params.get("fail_reason"));
                arrayList.add(jSONObject);
            }
            String pipelineInfo = JsonUtils.toJson(arrayList);
            map.put("layout_pipeline_info", pipelineInfo == null ? "" : pipelineInfo);
            pipeline.prepare();
            long currentTimeMillis = System.currentTimeMillis();
            pipeline.stageTimestamps.put(audienceEvent.getStageName(), currentTimeMillis);
            pipeline.lastStageTime = currentTimeMillis;
            pipeline.addParam(getPipelineType(), "sdk_version", true);
            pipeline.addParam(audienceEvent, "stage", true);
            Iterator<LinkUser> iterator = MultiGuestService.getInstance().getMatchUsers().iterator();
            LinkUser activeUser = null;
            while (iterator.hasNext()) {
                LinkUser user = iterator.next();
                if (user.isActive()) {
                    activeUser = user;
                    break;
                }
            }
            String linkMicId = activeUser != null ? activeUser.linkMicId : null;
            // Same user_type rule as reportLayoutEvent: 2 when the first active match user's
            // linkMicId is guest-linked, otherwise 3.
            pipeline.addParam(LinkUserFilters.isGuestLinked(MultiGuestService.getInstance().getLinkRoomController(), linkMicId) ? 2 : 3, "user_type", true);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                PipelineContext.putParam(pipeline.eventParams, entry.getKey(), entry.getValue(), true);
            }
            for (Map.Entry<String, Long> entry : pipeline.stageTimestamps.entrySet()) {
                String tsKey = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(entry.getKey()).append("_ts"));
                PipelineContext.putParam(pipeline.eventParams, tsKey, entry.getValue().longValue(), true);
            }
            pipeline.reportEvent("layout_trigger_audience");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
