/*
 * Coroutine body that applies a qualification response to the onboarding view model. It updates
 * state through a ResponseDataUpdater built from the data, then posts a successful
 * OptInQualificationResult carrying the same data to the view model's events. create copies the
 * captured view model and data into a fresh instance, and invoke creates and runs it at once.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SMBOptInQualificationResponse;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM$requestOptinQualification$1$1", f = "PcsOnboardingVM.kt", l = {}, m = "invokeSuspend")
public final class OptinQualificationUpdate extends _0mlP implements Function2 {
    public final PcsOnboardingVM vm;
    public final SMBOptInQualificationResponse.ResponseData data;

    public OptinQualificationUpdate(PcsOnboardingVM pcsOnboardingVM, SMBOptInQualificationResponse.ResponseData responseData, _03KS<? super OptinQualificationUpdate> continuation) {
        super(2, (_03KS) continuation);
        this.vm = pcsOnboardingVM;
        this.data = responseData;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        return new OptinQualificationUpdate(this.vm, this.data, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OptinQualificationUpdate) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsOnboardingVM@2b82.requestOptinQualification$1$1");
        _07td.LJFF();
        // A failed incoming result is rethrown before any state changes.
        ResultUtils.throwOnFailure(obj);
        // setState is called before the event is posted, in that order on every run.
        this.vm.setState(new ResponseDataUpdater(this.data));
        PcsOnboardingVM pcsOnboardingVM = this.vm;
        // The success flag is fixed at true on this path, and the event carries the same data
        // object that was used for the state update.
        pcsOnboardingVM.events.post(new OptInQualificationResult(true, this.data));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsOnboardingVM@2b82.requestOptinQualification$1$1");
        return unit;
    }
}
