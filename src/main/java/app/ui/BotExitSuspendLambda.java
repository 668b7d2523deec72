/*
 * A coroutine body that runs when a bot is left from the bot bar. It looks up the context ability
 * in the assem's scope and, if found, overwrites the active-bot signal. If the ability is absent,
 * the body does nothing beyond tracing. The body is bracketed by trace begin/end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotBarAssem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotBarAssem$onBotExit$1", f = "TakoBotBarAssem.kt", l = {}, m = "invokeSuspend")
public final class BotExitSuspendLambda extends SuspendLambda implements Function2 {
    public final TakoBotBarAssem assem;

    // Holds only the assem, because exit carries no bot data; create rebuilds the instance from
    // that single field.
    public BotExitSuspendLambda(TakoBotBarAssem assem, Continuation<? super BotExitSuspendLambda> ks) {
        super(2, (Continuation) ks);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new BotExitSuspendLambda(this.assem, (Continuation) ks);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationBase) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoBotBarAssem@53a1.onBotExit$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before the signal is touched.
        ResultUtils.throwOnFailure(result);
        ITakoContextAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), ITakoContextAbility.class, null);
        if (ability != null) {
            // Replace the active bot signal with an empty placeholder entry
            ability.setSignalListener(new BotEnterEvent(1, "", "", 1L, "", ""));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoBotBarAssem@53a1.onBotExit$1");
        return unit;
    }
}
