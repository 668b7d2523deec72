/*
 * Coroutine body that logs load information for an ad web model through
 * AutofillJsFactory.logLoadInfo. create copies the captured model into a fresh instance for each
 * continuation, invoke runs it with Unit, and invokeSuspend makes the call once between trace
 * markers without suspending. Any Exception from the logging call is reported rather than allowed
 * to fail the coroutine.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.autofill.manager.AdIframeAutofillManager$logIframeLoadInfo$1", f = "AdIframeAutofillManager.kt", l = {}, m = "invokeSuspend")
public final class LogIframeLoadInfoJob extends _0mlP implements Function2 {
    public final AdWebModel loadInfo;

    public LogIframeLoadInfoJob(AdWebModel aWebModel, _03KS<? super LogIframeLoadInfoJob> continuation) {
        super(2, (_03KS) continuation);
        this.loadInfo = aWebModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogIframeLoadInfoJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new LogIframeLoadInfoJob(this.loadInfo, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdIframeAutofillManager@7400.logIframeLoadInfo$1");
        _07td.LJFF();
        // Only a failed resume value escapes. Errors from the logging call below are caught
        // instead.
        ResultUtils.throwOnFailure(obj);
        try {
            AutofillJsFactory autofillJsFactory = AutofillJsFactory.instance;
            AdWebModel aWebModel = this.loadInfo;
            // getClass on the singleton only forces a null check of instance before the static
            // call.
            autofillJsFactory.getClass();
            AutofillJsFactory.logLoadInfo(aWebModel);
        } catch (Exception e) {
            ErrorReporter22.report(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdIframeAutofillManager@7400.logIframeLoadInfo$1");
        return unit;
    }
}
