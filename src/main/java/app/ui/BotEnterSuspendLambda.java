/*
 * A coroutine body that runs when a bot is entered from the bot bar. It first publishes a
 * BotEnterEvent built from the entered item through the context ability found in the assem's
 * scope. It then reports the sub-chat entry, combining the current session state with the item's
 * own enter method and process id. Last, unless the bot disables history, it appends the item to
 * the persisted active-bot history. Each step is skipped on its own when its ability or state is
 * missing, and the whole body is bracketed by trace begin/end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotBarAssem;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotHistory;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotBarAssem$onBotEnter$1", f = "TakoBotBarAssem.kt", l = {}, m = "invokeSuspend")
public final class BotEnterSuspendLambda extends SuspendLambda implements Function2 {
    public final TakoBotBarAssem assem;
    public final TakoActiveBotItem item;

    // The arity 2 passed up matches Function2: a scope plus the continuation.
    public BotEnterSuspendLambda(TakoBotBarAssem assem, TakoActiveBotItem item, Continuation<? super BotEnterSuspendLambda> ks) {
        super(2, (Continuation) ks);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        // Each launch gets a fresh instance that holds the same captured assem and item, so runs
        // never share coroutine state.
        return (Continuation<Unit>) (Continuation) new BotEnterSuspendLambda(this.assem, this.item, (Continuation) ks);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the instance and runs the body straight away with Unit as the resume value.
        return ((ContinuationBase) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoBotBarAssem@53a1.onBotEnter$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the resume value is a failure, it is rethrown here, before any event or report is
        // made.
        ResultUtils.throwOnFailure(result);
        ITakoContextAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), ITakoContextAbility.class, null);
        if (ability != null) {
            TakoActiveBotItem item = this.item;
            TakoBotInfo bot = item.bot;
            long botId = bot.botId;
            int botSource = bot.botSource;
            String botName = bot.botName;
            String botAvatar = bot.botAvatar;
            String enterMethod = item.enterMethod;
            String processId = item.processId;
            // The event copies the bot's id, source, name and avatar, plus the item-level enter
            // method and process id.
            ability.setSignalListener(new BotEnterEvent(botSource, botName, botAvatar, botId, enterMethod, processId));
        }
        ITakoContextAbility contextAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), ITakoContextAbility.class, null);
        if (contextAbility != null) {
            StateHolderBase<TakoSessionState2> stateHolder = contextAbility.getSignalState();
            if (stateHolder != null) {
                TakoSessionState2 state = stateHolder.getValue();
                // The report is made only when a session state exists, and mixes session-level
                // process id, enter source and action id with the item's enter method and process
                // id.
                if (state != null) {
                    TakoActiveBotItem item2 = this.item;
                    TikbotMobReporter.reportEnterSubChat(TikbotMobReporter.INSTANCE, state.processId, state.enterFrom, state.enterMethod, item2.bot.botId, state.actionId, item2.enterMethod, item2.processId);
                }
            }
        }
        // This is a read-modify-write of the stored history. No check for an existing entry is
        // made here, so entering the same bot twice adds it twice.
        if (!this.item.bot.disableHistory) {
            TakoPrefs.INSTANCE.getClass();
            TakoActiveBotHistory history = TakoPrefs.getActiveBotHistory();
            history.items.add(this.item);
            TakoPrefs.setActiveBotHistory(history);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoBotBarAssem@53a1.onBotEnter$1");
        return unit;
    }
}
