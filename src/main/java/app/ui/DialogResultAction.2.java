/*
 * Carries out one button choice on a consent dialog, chosen by the type in the stored
 * PopupActionSpec. For confirm or cancel it closes the dialog, notifies the host's callbacks and
 * optional listener, reports the consent status and records the granted or denied outcome in the
 * host's cache. The settings choice only dismisses the dialog and hands the activity to the host.
 * All collaborators are fixed at construction, and only the listener is checked for null.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

public final class DialogResultAction implements PopupActionHandler {
    public final ConsentReporter host;
    public final DialogCallbackBase callback;
    public final Cert cert;
    public final PopupActionSpec result;
    public final Activity activity;

    public DialogResultAction(ConsentReporter host, DialogCallbackBase callback, Cert cert, PopupActionSpec result, Activity activity) {
        this.host = host;
        this.callback = callback;
        this.cert = cert;
        this.result = result;
        this.activity = activity;
    }

    @Override
    public PopupActionType type() {
        return this.result.type;
    }

    @Override
    public String getName() {
        return this.result.name;
    }

    @Override
    public void handleResult() {
        ConsentReporter host = this.host;
        DialogCallbackBase callback = this.callback;
        Cert cert = this.cert;
        PopupActionType type = this.result.type;
        Activity activity = this.activity;
        switch (type) {
            case OK:
                // The listener is read before confirm() and onGranted run, so if either of them
                // replaces host.resultListener, the earlier listener is the one notified.
                ResultListener listener = host.resultListener;
                callback.confirm();
                host.onGranted.invoke();
                if (listener != null) {
                    listener.onResult(ConsentResult.Granted);
                }
                // The report uses this action's cert, whereas the cache update below is keyed by
                // host.cert.
                host.reportConsentStatus(cert, PopupActionType.OK, ConsentResult.Granted);
                host.cache.update(host.cert, true);
                return;
            case CANCEL:
                ResultListener listener2 = host.resultListener;
                callback.dismiss(null);
                if (listener2 != null) {
                    listener2.onResult(ConsentResult.Denied);
                }
                host.reportConsentStatus(cert, PopupActionType.CANCEL, ConsentResult.Denied);
                host.cache.update(host.cert, false);
                return;
            case SETTINGS:
                callback.dismiss(null);
                host.onActivity.invoke(activity);
                return;
            default:
                // Unexpected action type: report it
                SdkMonitorWrapper sdkMonitorWrapper = SdkMonitorWrapper.INSTANCE;
                // The type's numeric value is sent as the message text. The dialog is left open
                // and no listener is notified.
                SdkMonitorWrapper.reportConsentError(null, String.valueOf(type.getValue()));
                return;
        }
    }
}
