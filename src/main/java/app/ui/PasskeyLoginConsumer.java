/*
 * Handles a successful challenge response during credential login: it stores the response's ticket
 * and parsed challenge in static fields of CredentialManagerService, then either opens an
 * invisible activity on the UI thread in passkey mode or starts the service's other login job. A
 * JSONException while reading the data goes to ErrorCodeParser and the error listener instead.
 */
package app.ui;

import app.lambda.LoginErrorRunnable;

import android.app.Activity;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasskeyLoginConsumer<T> implements Consumer2 {
    public final CredentialMode loginType;
    public final CredentialManagerService service;
    public final Activity activity;
    public final LoginContextInfo callback;
    public final ErrorListener errorListener;

    public PasskeyLoginConsumer(CredentialMode loginType, CredentialManagerService service, Activity activity, PasskeyLoginContextInfo callback, ErrorListener errorListener) {
        this.loginType = loginType;
        this.service = service;
        this.activity = activity;
        this.callback = callback;
        this.errorListener = errorListener;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("CredentialManagerService@16d5.tryLoginWithCredentialManager$2");
        // Any other argument type throws ClassCastException here, before the try, so the JSON
        // error path does not cover it.
        ApiSuccessResponse successResponse = (ApiSuccessResponse) obj;
        try {
            // The JSON calls below may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            String nonce = CredentialManagerService.nonce;
            JSONObject data = successResponse.data;
            // The ticket is copied out and then removed from the data, so parseChallengeData below
            // reads the data without it.
            CredentialManagerService.webauthnTicket = JSONObjectProtectorUtils.getString(data, "webauthn_ticket");
            successResponse.data.remove("webauthn_ticket");
            CredentialManagerService.nonce = null;
            JSONObject data2 = successResponse.data;
            CredentialManagerService.challengeData = ViewUtils2.parseChallengeData(data2);
            OperationTimer operationTimer = OperationTimer.INSTANCE;
            operationTimer.getClass();
            OperationTimer.reportOperation("fetch_passkey_challenge");
            CredentialMode mode = loginType;
            if (mode == CredentialMode.PASSKEY) {
                // The activity is held only through a WeakReference in the static field, so that
                // field does not keep a finished activity alive; setting it and posting the
                // runnable happen under the service lock.
                synchronized (this.service) {
                    CredentialManagerService.currentActivity = new WeakReference<>(this.activity);
                    this.activity.runOnUiThread(new OpenInvisibleActivityRunnable(this.activity, mode, this.service, this.callback));
                }
            } else {
                // Modes other than PASSKEY skip the UI-thread hop and the stored activity, calling
                // the service on the current thread.
                this.service.launchGoogleLoginJob(this.activity, mode, this.callback);
            }
        } catch (JSONException e) {
            // The failure is reported two ways: ErrorCodeParser gets the JSON error code along
            // with the callback, and the listener is notified on the UI thread with the exception.
            ErrorCodeParser errorCodeParser = ErrorCodeParser.INSTANCE;
            ErrorWrapper2 errorWrapper2 = new ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_JSON_EXCEPTION.getErrorCode());
            errorCodeParser.getClass();
            ErrorCodeParser.handleError(this.activity, errorWrapper2, false, false, null, this.callback);
            this.activity.runOnUiThread(new LoginErrorRunnable(e, this.errorListener, 59));
        }
        TraceSection.end("CredentialManagerService@16d5.tryLoginWithCredentialManager$2");
    }
}
