/*
 * Reports a click on the AI assistant chat's mute toggle as an analytics event with the entry
 * source and the new state. invoke clones the captured entry info and flag through create and runs
 * invokeSuspend. invokeSuspend builds a two-key map and passes it to AutoReplyTracker.track.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatMuteClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class MuteClickEvent extends CoroutineLambda implements Function2 {
    public final BotDetailCallback $enterInfo;
    public final boolean $isOn;

    public MuteClickEvent(BotDetailCallback enterInfo, boolean isOn, ContinuationRef<? super MuteClickEvent> completion) {
        super(2, (ContinuationRef) completion);
        $enterInfo = enterInfo;
        $isOn = isOn;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and rebuilds the lambda with the same entry info and flag, bound to the
        // new completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new MuteClickEvent($enterInfo, $isOn, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstChatMuteClick$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        BotDetailCallback info = $enterInfo;
        // enter_from falls back to an empty string when either the entry info or its mob value is
        // null.
        String enterFrom = info != null ? info.getToEnterFromMobValue() : null;
        if (enterFrom == null) {
            enterFrom = "";
        }
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("enter_from", enterFrom),
                new Pair("to_status", $isOn ? "on" : "off"));
        AutoReplyTracker.track("ttsocial_aiasst_chat_mute_click", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstChatMuteClick$1");
        return unit;
    }
}
