/*
 * Ignores the value it receives and tells the form view model it holds that the submit failed,
 * between matching trace begin and end calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

public final class PcsFormSubmitConsumer<T> implements ValueConsumer {
    public final PcsFormVm formVm;

    public PcsFormSubmitConsumer(PcsFormVm formVm) {
        this.formVm = formVm;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsFormVm@8cf5.submitFormData$1$4");
        formVm.onSubmitFailed();
        TraceLogger.end("PcsFormVm@8cf5.submitFormData$1$4");
    }
}
