/*
 * Opens AsyncGate only for the APPROVE status and closes it for any other status.
 */
package app.ui;

public final class ApproveStateCallback extends ComplianceCallbackBase {
    @Override
    public final void onStatusChanged(ConsentStatus status) {
        AsyncGate.setOpen(ConsentStatus.APPROVE == status);
    }
}
