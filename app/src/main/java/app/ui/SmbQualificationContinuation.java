/*
 * Holds the suspension state of a call to getSmbOptInQualification on the repository. On
 * resumption, invokeSuspend stores the delivered value in result, flags label, and calls that
 * method again with this object as its continuation. Whatever the method returns, a finished value
 * or the suspension marker, is passed straight back without any check.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.repo.PcsOnboardingRepositoryImpl", f = "PcsOnboardingRepositoryImpl.kt", l = 46, m = "getSmbQualification")
public final class SmbQualificationContinuation extends ContinuationImpl {
    public final PcsSmbRepository repository;
    public Object result;
    public int label;

    public SmbQualificationContinuation(PcsSmbRepository pcsSmbRepository, Continuation<? super SmbQualificationContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = pcsSmbRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsOnboardingRepositoryImpl@69d5.getSmbQualification$1");
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Passing this object rather than a new continuation is what lets the method see the
        // stored result and flagged label.
        Object smbOptInQualification = this.repository.getSmbOptInQualification(this);
        TraceLogger.end("PcsOnboardingRepositoryImpl@69d5.getSmbQualification$1");
        return smbOptInQualification;
    }
}
