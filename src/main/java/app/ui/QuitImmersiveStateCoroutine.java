/*
 * Logs a tikbot_screen_transition event built from the enter parameters held by the bot UI
 * ability, and does nothing when the ability holds none. The body never suspends, so invokeSuspend
 * does all of its work within a trace section. invoke creates a fresh instance for the same
 * ability through create and runs it. Any throwable, including the checked JSON exception, is
 * rethrown unchanged through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.TakoAIBotUIAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(className = "com.ss.android.ugc.aweme.tako.botpage.vm.ability.TakoAIBotUIAbility$quitImmersiveState$1", fileName = "ITakoAIBotUIAbility.kt", lines = {}, methodName = "invokeSuspend")
public final class QuitImmersiveStateCoroutine extends SuspendLambda implements Function2 {
    public final TakoAIBotUIAbility ability;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2 = obj;
            TraceSection.begin("TakoAIBotUIAbility@f0fb.quitImmersiveState$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(obj2);
            // The field is read when the coroutine runs rather than when it is created, so later
            // changes to the ability's enter params are seen. A null value skips logging but still
            // ends the trace.
            TakoEnterParams takoEnterParams = ability.enterParams;
            if (takoEnterParams != null) {
                TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
                String processId = takoEnterParams.getProcessId();
                String enterFrom = takoEnterParams.getEnterFrom();
                String enterMethod = takoEnterParams.getEnterMethod();
                String subProcessId = takoEnterParams.getSubProcessId();
                String subEnterMethod = takoEnterParams.getSubEnterMethod();
                java.lang.String str = subEnterMethod;
                // Only sub_enter_method gets an empty-string default; the other strings go into
                // the JSON exactly as returned.
                if (subEnterMethod == null) {
                    str = "";
                }
                java.lang.String botId = String.valueOf(takoEnterParams.getBotInfo().getBotId());
                // A reporter is obtained for each event, and the fields are gathered into a new
                // JSONObject each time.
                EventReporter33 createdSource = EventLoggerProvider.createdSource();
                tikbotMobReporter.getClass();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("process_id", processId);
                jSONObject.put("enter_from", enterFrom);
                jSONObject.put("enter_method", enterMethod);
                jSONObject.put("sub_process_id", subProcessId);
                jSONObject.put("sub_enter_method", str);
                jSONObject.put("bot_id", botId);
                createdSource.logEvent("tikbot_screen_transition", jSONObject);
            }
            Unit unit = Unit.INSTANCE;
            TraceSection.end("TakoAIBotUIAbility@f0fb.quitImmersiveState$1");
            return unit;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked exception; pass it on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QuitImmersiveStateCoroutine(TakoAIBotUIAbility takoAIBotUIAbility, Continuation<? super QuitImmersiveStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.ability = takoAIBotUIAbility;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QuitImmersiveStateCoroutine(this.ability, (Continuation) continuation);
    }

    // Rethrows any Throwable without wrapping it; the generic type parameter lets a checked
    // exception leave a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
