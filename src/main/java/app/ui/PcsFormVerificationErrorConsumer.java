package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

/**
 * Error callback for interactive verification: ignores the throwable and marks the form submit as
 * failed, the same outcome the result handler gives when verification data is empty.
 */
public final class PcsFormVerificationErrorConsumer<T> implements ValueConsumer {
    public final PcsFormVm formVm;

    public PcsFormVerificationErrorConsumer(PcsFormVm formVm) {
        this.formVm = formVm;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsFormVm@8cf5.handleInteractiveVerification$2");
        formVm.onSubmitFailed();
        TraceLogger.end("PcsFormVm@8cf5.handleInteractiveVerification$2");
    }
}
