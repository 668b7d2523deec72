/*
 * Reads the decision string from a verification response. A non-empty decision is pushed into the
 * form view model as new state; null data or a null or empty decision marks the submit as failed.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisVerifyDataResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

// PCS Form 交互验证结果处理
public final class PcsFormVerificationConsumer<T> implements ValueConsumer {
    public final PcsFormVm formVm;

    public PcsFormVerificationConsumer(PcsFormVm formVm) {
        this.formVm = formVm;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PcsFormVm@8cf5.handleInteractiveVerification$1");
        Object data = ((BaseResponse) obj).data;
        if (data != null) {
            String decision = ((TetrisVerifyDataResponse) data).decision;
            // Example: a decision of "pass" becomes new form state, while a decision of length
            // zero falls through to the failure path.
            if (decision != null && decision.length() != 0) {
                formVm.setState(new TextStateUpdater(decision));
                // The success path ends its own trace and returns early, so onSubmitFailed below
                // is not reached.
                TraceLogger.end("PcsFormVm@8cf5.handleInteractiveVerification$1");
                return;
            }
        }
        new Throwable("Verification data empty");
        formVm.onSubmitFailed();
        TraceLogger.end("PcsFormVm@8cf5.handleInteractiveVerification$1");
    }
}
