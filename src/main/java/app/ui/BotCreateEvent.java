/*
 * Reports the outcome of bot creation as an analytics event carrying the bot id, scene, status and
 * two durations. Like the other event bodies, invoke clones the captured values through create and
 * runs invokeSuspend. invokeSuspend converts the values to strings and sends them under one event
 * name through AutoReplyTracker.track. No checks or shared state are involved, and values pass
 * through unchanged apart from the number-to-text conversion.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportBotCreate$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class BotCreateEvent extends CoroutineLambda implements Function2 {
    public final String $botId;
    public final String $scene;
    public final String $status;
    // Both durations are held as long milliseconds and turned into text only when the map is
    // built.
    public final long $totalDurationMs;
    public final long $entranceShowUpDurationMs;

    public BotCreateEvent(String botId, String scene, String status, long totalDurationMs, long entranceShowUpDurationMs, ContinuationRef<? super BotCreateEvent> completion) {
        super(2, (ContinuationRef) completion);
        $botId = botId;
        $scene = scene;
        $status = status;
        $totalDurationMs = totalDurationMs;
        $entranceShowUpDurationMs = entranceShowUpDurationMs;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and copies all five captured values into a new instance bound to the given
        // completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new BotCreateEvent($botId, $scene, $status, $totalDurationMs, $entranceShowUpDurationMs, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportBotCreate$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("bot_id", $botId),
                new Pair("scene", $scene),
                new Pair("status", $status),
                new Pair("total_duration_ms", String.valueOf($totalDurationMs)),
                new Pair("entrance_show_up_duration_ms", String.valueOf($entranceShowUpDurationMs)));
        AutoReplyTracker.track("im_bot_create", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportBotCreate$1");
        return unit;
    }
}
