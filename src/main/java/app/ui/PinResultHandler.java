/*
 * Turns a verification result into a call to a five-argument callback. The callback receives an
 * outcome string, the session id, the verify info, the hosting activity and the source token. The
 * outcome collapses the status to three values: PASS, CANCEL or REJECT.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class PinResultHandler implements VerifyContextCallback {
    public final FiveArgCallback<String, String, String, HostActivity, String, Unit> callback;

    public PinResultHandler(FiveArgCallback<? super String, ? super String, ? super String, ? super HostActivity, ? super String, Unit> fiveArgCallback) {
        // Unchecked cast that narrows the wildcard types so the callback can be invoked with these
        // concrete argument types.
        this.callback = (FiveArgCallback<String, String, String, HostActivity, String, Unit>) fiveArgCallback;
    }

    @Override
    public final void onComplete(VerifyResult verifyResult) {
        String status = verifyResult.status;
        Fragment fragment = verifyResult.fragment;
        // The switch on hashCode only narrows the candidates. Each case still checks equals, so a
        // colliding string falls through to return without calling back.
        switch (status.hashCode()) {
            case -1881380961:
                if (status.equals("REJECT")) {
                    // The activity is null when the result carries no fragment. Callers must
                    // accept a null activity.
                    this.callback.invoke("REJECT", verifyResult.sessionId, verifyResult.verifyInfo, fragment != null ? fragment.getActivity() : null, verifyResult.sourceBtmToken);
                    return;
                }
                return;
            case 35394935:
                // PENDING is reported to the callback as REJECT, not as its own status.
                if (status.equals("PENDING")) {
                    this.callback.invoke("REJECT", verifyResult.sessionId, verifyResult.verifyInfo, fragment != null ? fragment.getActivity() : null, verifyResult.sourceBtmToken);
                    return;
                }
                return;
            case 1141576252:
                // An expired session is also reported as REJECT.
                if (status.equals("SESSION_EXPIRED")) {
                    this.callback.invoke("REJECT", verifyResult.sessionId, verifyResult.verifyInfo, fragment != null ? fragment.getActivity() : null, verifyResult.sourceBtmToken);
                    return;
                }
                return;
            case 1980572282:
                if (status.equals("CANCEL")) {
                    this.callback.invoke("CANCEL", verifyResult.sessionId, verifyResult.verifyInfo, fragment != null ? fragment.getActivity() : null, verifyResult.sourceBtmToken);
                    return;
                }
                return;
            case 2448401:
                if (status.equals("PASS")) {
                    this.callback.invoke("PASS", verifyResult.sessionId, verifyResult.verifyInfo, fragment != null ? fragment.getActivity() : null, verifyResult.sourceBtmToken);
                    return;
                }
                return;
            // Any status outside the five listed, such as a lowercase "pass", ends without
            // invoking the callback, so the caller is never notified.
            default:
                return;
        }
    }
}
