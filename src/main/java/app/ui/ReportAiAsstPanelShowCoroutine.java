/*
 * Coroutine body that sends one tracking event, "ttsocial_aiasst_panel_show", with four
 * parameters. create rebuilds the instance from the captured enter-from and enter-method strings
 * and a new continuation. invoke runs that instance immediately, and invokeSuspend finishes in one
 * pass without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstPanelShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportAiAsstPanelShowCoroutine extends SuspendLambda implements Function2 {
    public final String enterFrom;

    public final String enterMethod;

    public ReportAiAsstPanelShowCoroutine(String enterFrom, String enterMethod, Continuation continuation) {
        super(2, continuation);
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportAiAsstPanelShowCoroutine(this.enterFrom, this.enterMethod, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstPanelShow$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair pair = new Pair("enter_from", this.enterFrom);
        // Slots are filled as enter_from, the fixed panel_type "create_aiasst", enter_method, and
        // then account_type last, once that value has been resolved.
        Pair[] pairs = new Pair[4];
        pairs[0] = pair;
        pairs[1] = new Pair("panel_type", "create_aiasst");
        pairs[2] = new Pair("enter_method", this.enterMethod);
        autoReplyTracker.getClass();
        IIMBusinessChatService service = BusinessChatServiceHolder.service;
        AccountTypeProvider accountTypeProvider;
        String accountType;
        // A null service, a null provider, or a null answer for the current user each leaves
        // account_type as an empty string, so the key is never omitted.
        if (service == null || (accountTypeProvider = service.getAccountTypeProvider()) == null || (accountType = accountTypeProvider.getAccountType(CurrentUserProvider.get())) == null) {
            accountType = "";
        }
        pair = new Pair("account_type", accountType);
        pairs[3] = pair;
        // Sends the event through the static trackEvent with the map built from the four pairs.
        AutoReplyTracker.trackEvent("ttsocial_aiasst_panel_show", MapUtilsKt.mapOfPairs(pairs));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstPanelShow$1");
        return unit;
    }
}
