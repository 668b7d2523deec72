/*
 * One-argument lambda that holds a view model and an error callback. When invoked, it ignores its
 * argument and launches requestOptinQualificationAction with that callback in the view model's
 * scope, then returns Unit at once without waiting for the request.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OptinErrorHandler extends Lambda implements Function1 {
    public final PcsOnboardingVM vm;
    public final Function1<Throwable, Unit> callback;

    public OptinErrorHandler(PcsOnboardingVM pcsOnboardingVM, Function1<? super Throwable, Unit> function1) {
        super(1);
        this.vm = pcsOnboardingVM;
        this.callback = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Because the coroutine is tied to the view-model scope, clearing the view model cancels
        // the request that is still running.
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(this.vm), null, null, (Function2<Object, Object, Object>) (scope, completion) -> RequestOptinQualificationActionKt.requestOptinQualificationAction(this.vm, this.callback, (Continuation<? super Unit>) completion), 3);
        return Unit.INSTANCE;
    }
}
