/*
 * Suspend lambda that serializes the captured rule with the shared Gson and writes it under
 * new_fcp_popup_rules, the key FcpPopupRuleLoader reads as its fallback. It is launched on the
 * main dispatcher by the loader and never suspends. Serialization or storage failures are reported
 * under popup_enable_settings rather than thrown, and the body always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.popupclean.FCPPopupEnableRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.popupclean.FcpPopupEnableRulesSettings$storeConfig$1", f = "FcpPopupEnableRulesSettings.kt", l = {}, m = "invokeSuspend")
public final class FcpPopupRuleStorer extends SuspendLambda implements Function2 {
    // The rule to persist, carried unchanged to every copy made by create.
    public final FCPPopupEnableRule newConfig;

    public FcpPopupRuleStorer(FCPPopupEnableRule fCPPopupEnableRule, Continuation<? super FcpPopupRuleStorer> continuation) {
        super(2, (Continuation) continuation);
        this.newConfig = fCPPopupEnableRule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured rule is copied.
        return (Continuation<Unit>) (Continuation) new FcpPopupRuleStorer(this.newConfig, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FcpPopupEnableRulesSettings@5dc.storeConfig$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            GsonHelper2.INSTANCE.getClass();
            String json = GsonHelper2.getGson().toJson(this.newConfig);
            FcpRuleHolder.storage.storeString("new_fcp_popup_rules", json);
        } catch (Exception e) {
            ExceptionReporter6.report(e, "popup_enable_settings");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FcpPopupEnableRulesSettings@5dc.storeConfig$1");
        return unit;
    }
}
