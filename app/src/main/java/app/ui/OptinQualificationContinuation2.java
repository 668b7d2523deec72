/*
 * Continuation for the view model's qualification fetch. When resumed, it saves the incoming
 * result and flags itself as resuming. It then calls fetchQualification again with itself, so that
 * method continues from the point where it suspended and not from the start.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM", f = "PcsOnboardingVM.kt", l = 554, m = "requestOptinQualificationInternal")
public final class OptinQualificationContinuation2 extends ContinuationImpl {
    public Object result;
    public Function1 callback;
    public int label;
    public final PcsOnboardingVM vm;

    public OptinQualificationContinuation2(PcsOnboardingVM vm, Continuation<? super OptinQualificationContinuation2> continuation) {
        super((Continuation) continuation);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begins before re-entry and ends after fetchQualification returns, whether that
        // call completed or suspended again.
        TraceLogger.begin("PcsOnboardingVM@2b82.requestOptinQualificationInternal$1");
        this.result = obj;
        // The sign bit of label separates a resume from a fresh call that uses this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchQualification = this.vm.fetchQualification(null, null, this);
        TraceLogger.end("PcsOnboardingVM@2b82.requestOptinQualificationInternal$1");
        return fetchQualification;
    }
}
