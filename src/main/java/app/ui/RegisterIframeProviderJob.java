/*
 * Coroutine body that injects ad autofill into a KitView for an ad web model through
 * AutofillHelper.injectAdAutofill. create copies both fields into a fresh instance per
 * continuation, invoke runs it with Unit, and invokeSuspend makes the call once between trace
 * markers without suspending. No try/catch is used, so a throw from the injection ends the
 * coroutine with that exception.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.autofill.manager.AdAutofillManagerV2$registerIframeJSProvider$1", f = "AdAutofillManagerV2.kt", l = {}, m = "invokeSuspend")
public final class RegisterIframeProviderJob extends _0mlP implements Function2 {
    public final KitView manager;
    public final AdWebModel adModel;

    public RegisterIframeProviderJob(KitView iWebKitManagerV2, AdWebModel aWebModel, _03KS<? super RegisterIframeProviderJob> continuation) {
        super(2, (_03KS) continuation);
        this.manager = iWebKitManagerV2;
        this.adModel = aWebModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegisterIframeProviderJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RegisterIframeProviderJob(this.manager, this.adModel, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdAutofillManagerV2@4585.registerIframeJSProvider$1");
        _07td.LJFF();
        // A failed resume value is rethrown before any injection is attempted.
        ResultUtils.throwOnFailure(obj);
        AutofillHelper autofillHelper = AutofillHelper.instance;
        KitView iWebKitManagerV2 = this.manager;
        AdWebModel aWebModel = this.adModel;
        // getClass on the singleton only forces a null check of instance before the static call.
        autofillHelper.getClass();
        AutofillHelper.injectAdAutofill(iWebKitManagerV2, aWebModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdAutofillManagerV2@4585.registerIframeJSProvider$1");
        return unit;
    }
}
