/*
 * Turns a phone-number page result into a flow callback call. Success sends the result, the string
 * and a two-element list holding both activities; failure sends null.
 */
package app.ui;

public final class PhoneNumberResultCallback implements FragmentEventHandler {
    public final FlowResultCallback callback;

    public PhoneNumberResultCallback(FlowResultCallback flowResultCallback) {
        this.callback = flowResultCallback;
    }

    @Override
    public final void handleEvent(boolean z, Object obj, HostActivity hostActivity, HostActivity hostActivity2, String str) {
        if (z) {
            this.callback.handleSuccess(obj, str, ListUtils.listOf(new HostActivity[]{hostActivity, hostActivity2}));
        } else {
            this.callback.handleFailure(null);
        }
    }
}
