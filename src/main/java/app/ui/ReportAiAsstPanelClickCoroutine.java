/*
 * Coroutine body that sends one tracking event, "ttsocial_aiasst_panel_click", with five
 * parameters. create rebuilds the instance from the captured enter-from, click-type and
 * enter-method strings and a new continuation. invoke runs that instance immediately, and
 * invokeSuspend does all the work without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstPanelClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportAiAsstPanelClickCoroutine extends SuspendLambda implements Function2 {
    public final String enterFrom;

    public final String clickType;

    public final String enterMethod;

    public ReportAiAsstPanelClickCoroutine(String enterFrom, String clickType, String enterMethod, Continuation continuation) {
        super(2, continuation);
        this.enterFrom = enterFrom;
        this.clickType = clickType;
        this.enterMethod = enterMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportAiAsstPanelClickCoroutine(this.enterFrom, this.clickType, this.enterMethod, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstPanelClick$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair pair = new Pair("enter_from", this.enterFrom);
        // The five slots are filled in this order: enter_from, panel_type fixed to
        // "create_aiasst", click_type, account_type and enter_method.
        Pair[] pairs = new Pair[5];
        String str = "panel_type";
        Object obj2 = "create_aiasst";
        pairs[0] = pair;
        pairs[1] = new Pair(str, obj2);
        pairs[2] = new Pair("click_type", this.clickType);
        autoReplyTracker.getClass();
        IIMBusinessChatService service = BusinessChatServiceHolder.service;
        AccountTypeProvider accountTypeProvider;
        String accountType;
        // The account type falls back to an empty string when the business chat service is null,
        // when its provider is null, or when the provider returns null for the current user. The
        // event is still sent with every key present.
        if (service == null || (accountTypeProvider = service.getAccountTypeProvider()) == null || (accountType = accountTypeProvider.getAccountType(CurrentUserProvider.get())) == null) {
            accountType = "";
        }
        pair = new Pair("account_type", accountType);
        pairs[3] = pair;
        pairs[4] = new Pair("enter_method", this.enterMethod);
        // trackEvent is called statically, and the map built from the pairs array becomes its
        // parameters.
        AutoReplyTracker.trackEvent("ttsocial_aiasst_panel_click", MapUtilsKt.mapOfPairs(pairs));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstPanelClick$1");
        return unit;
    }
}
