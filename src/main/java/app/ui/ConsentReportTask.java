/*
 * Deferred action that first runs the owner's onGranted callback, then reports a Shown result with
 * no popup action through reportConsentStatus for the captured cert.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentReportTask implements Function0 {
    public final ConsentReporter owner;
    public final Cert cert;

    public ConsentReportTask(ConsentReporter owner, Cert cert) {
        this.owner = owner;
        this.cert = cert;
    }

    @Override
    public final Object invoke() {
        ConsentReporter owner = this.owner;
        Cert cert = this.cert;
        // onGranted runs before reporting, so its effects come before the report is posted.
        owner.onGranted.invoke();
        PopupAction2 action = PopupAction2.NONE;
        ConsentResult result = ConsentResult.Shown;
        owner.reportConsentStatus(cert, action, result);
        return Unit.INSTANCE;
    }
}
