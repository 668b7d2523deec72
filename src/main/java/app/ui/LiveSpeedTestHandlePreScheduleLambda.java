/*
 * Coroutine step that handles the pre-schedule response for SpeedTestAdapter and, on success,
 * starts its speed test. It first records the response code in the session. It then stops with an
 * API_ERROR when there is no response, or with a probe response report when the bundle is null.
 * Otherwise it clears the adapter's state, reports the outcome, logs and sends a URL event,
 * publishes the stream and adaptive tuning values to the data channel, and only then calls
 * startSpeedTest. Each exit closes the trace section opened at the start.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.GetProgressiveResultsChannel;
import com.bytedance.android.livesdk.broadcast.OpenProbeForKeyUserChannel;
import com.bytedance.android.livesdk.broadcast.PreScheduleStreamChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.speedtest.LiveSpeedTestAdapter$handlePreScheduleRequest$1$2", f = "LiveSpeedTestAdapter.kt", l = {}, m = "invokeSuspend")
public final class LiveSpeedTestHandlePreScheduleLambda extends SuspendLambda implements Function2 {
    public final SpeedTestAdapter this$0;
    public final PreScheduleResponse preScheduleResult;
    public final PreScheduleBundle bundle;
    // Time the request began; it is passed to the outcome report and the probe response report.
    public final long startTimeMillis;
    public final PreScheduleCache cache;

    public LiveSpeedTestHandlePreScheduleLambda(
        SpeedTestAdapter adapter,
        PreScheduleResponse preScheduleResult,
        PreScheduleBundle bundle,
        long startTimeMillis,
        PreScheduleCache cache,
        Continuation<? super LiveSpeedTestHandlePreScheduleLambda> completion
    ) {
        this.this$0 = adapter;
        this.preScheduleResult = preScheduleResult;
        this.bundle = bundle;
        this.startTimeMillis = startTimeMillis;
        this.cache = cache;
        super(2, (Continuation) completion);
    }

    // Ignores value and rebuilds the lambda from the five captured fields for the new
    // continuation.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> c) {
        LiveSpeedTestHandlePreScheduleLambda lambda = new LiveSpeedTestHandlePreScheduleLambda(this.this$0, this.preScheduleResult, this.bundle, this.startTimeMillis, this.cache, (Continuation)c);
        return (Continuation)lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LiveSpeedTestHandlePreScheduleLambda)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest$1$2");
        IntIntPair.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        SpeedTestSession eventRecorder = this.this$0.getStreamQualityHolder().getSession();
        // The session is cast to SpeedTestRecorder to reach startTimes. For example, responseCode
        // 200 is stored as "200", and a null response as "-1".
        if (eventRecorder != null) {
            PreScheduleResponse bundle = this.preScheduleResult;
            int code = bundle != null ? bundle.responseCode : -1;
            ((SpeedTestRecorder)eventRecorder).startTimes.put(SpeedTestKey.SPEED_TEST_RESPONSE_INFO_CODE, String.valueOf(code));
        }
        if (this.preScheduleResult == null) {
            this.this$0.getStreamQualityHolder().reportError(SpeedTestErrorType.API_ERROR);
        } else {
            SpeedTestAdapter broadcastSpeedTestCore = this.this$0;
            // Stored on the adapter before the null check, so a null bundle also clears any
            // earlier preScheduleBundle.
            broadcastSpeedTestCore.preScheduleBundle = this.bundle;
            if (broadcastSpeedTestCore.preScheduleBundle == null) {
                broadcastSpeedTestCore.reportProbeResponse(this.startTimeMillis, "4");
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest$1$2");
                return unit;
            }
            // Reached only when both the response and the bundle are present.
            broadcastSpeedTestCore.clearState();
            this.this$0.reportPreScheduleOutcome(this.startTimeMillis, this.bundle, this.cache);
            Logger.info("LiveSpeedTestAdapter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preScheduleStream api result: logid=").append(this.preScheduleResult.logId).append(" recommend level=").append(this.bundle.stream.recommendStreamResolution).append("  url=").append(this.bundle.stream.speedProbeUrl)));
            EventBuilder builder = LiveEventFactory.createEvent("livesdk_golive_speedtest_url");
            builder.setDataChannelLogs(this.this$0.dataChannel);
            String speedProbeUrl = this.bundle.stream.speedProbeUrl;
            // is_url_empty is 1 when speedProbeUrl is null or has length 0, otherwise 0.
            builder.putValue(Boxing.boxInt(LiveUtilsKt.isTrue(speedProbeUrl == null || speedProbeUrl.length() == 0) ? 1 : 0), "is_url_empty");
            builder.send();
            // The dataChannel field is read again before each publish, and each publish is skipped
            // when it is null. The stream, the adaptive tuning flag and the progressive results go
            // to separate channel keys.
            DataChannel dataChannel = this.this$0.dataChannel;
            if (dataChannel != null) {
                dataChannel.nU(PreScheduleStreamChannel.class, this.bundle.stream);
            }
            DataChannel keyUserChannel = this.this$0.dataChannel;
            if (keyUserChannel != null) {
                keyUserChannel.nU(OpenProbeForKeyUserChannel.class, this.bundle.adaptiveTuning.enabled);
            }
            DataChannel progressiveChannel = this.this$0.dataChannel;
            if (progressiveChannel != null) {
                progressiveChannel.nU(GetProgressiveResultsChannel.class, this.bundle.adaptiveTuning.progressiveResults);
            }
            Logger.debug("LiveSpeedTestAdapter", "ProbeCache startSpeedTest after subscribe PreScheduleStreamChannel data-->");
            // Called after the three channel publishes above, as the debug line before it states.
            this.this$0.startSpeedTest();
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest$1$2");
        return unit2;
    }
}
