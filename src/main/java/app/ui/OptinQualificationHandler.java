/*
 * One-argument lambda that receives a qualification response payload and launches an
 * OptinQualificationUpdate coroutine in the view model's scope to apply it. invoke returns Unit
 * right away without waiting.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class OptinQualificationHandler extends LambdaBase implements Function1 {
    public final PcsOnboardingVM vm;

    public OptinQualificationHandler(PcsOnboardingVM pcsOnboardingVM) {
        super(1);
        this.vm = pcsOnboardingVM;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to ResponseData, so any other type throws ClassCastException here.
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(this.vm), null, null, new OptinQualificationUpdate(this.vm, (SMBOptInQualificationResponse.ResponseData) obj, null), 3);
        return Unit.INSTANCE;
    }
}
