/*
 * Turns an activity result into a TokenResult for the owner's resultListener. An OK result with
 * data becomes a WebResult or is handed to OneTapLoginTokenUtils.getCachedTokenInfo. A non-OK
 * result with data becomes an ErrorTokenResult built from its extras, and a result without data
 * becomes a generic UNKNOWN_ERROR. String extras are read through getStringExtraSafe, and missing
 * ones are replaced with empty strings.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class AuthResultCallback<O> implements ActivityResultListener {
    public final AuthLauncher owner;

    public AuthResultCallback(AuthLauncher authLauncher) {
        this.owner = authLauncher;
    }

    @Override
    public final void onResult(Object obj) {
        String str;
        ActivityResult activityResult = (ActivityResult) obj;
        AuthLauncher authLauncher = this.owner;
        // When no listener is set, the result is discarded; nothing is kept for a later listener.
        Function1 resultListener = authLauncher.resultListener;
        if (resultListener != null) {
            Intent data = activityResult.getData();
            int resultCode = activityResult.getResultCode();
            // -1 is Activity.RESULT_OK. An OK result with null data skips both branches and falls
            // through to the generic UNKNOWN_ERROR at the end.
            if (resultCode == -1) {
                if (data != null) {
                    // Shared empty default. It is overwritten below with the app id on the web
                    // path, or the app version on the native path, when that extra exists.
                    String str2 = "";
                    if (data.getBooleanExtra("is_web_login", false)) {
                        String stringExtraSafe = getStringExtraSafe(data, "user_id");
                        if (stringExtraSafe == null) {
                            stringExtraSafe = str2;
                        }
                        String stringExtraSafe2 = getStringExtraSafe(data, "id_token");
                        if (stringExtraSafe2 == null) {
                            stringExtraSafe2 = str2;
                        }
                        String stringExtraSafe3 = getStringExtraSafe(data, "state");
                        if (stringExtraSafe3 == null) {
                            stringExtraSafe3 = str2;
                        }
                        String stringExtraSafe4 = getStringExtraSafe(data, "ticket");
                        if (stringExtraSafe4 == null) {
                            stringExtraSafe4 = str2;
                        }
                        String stringExtraSafe5 = getStringExtraSafe(data, "auth_app_id");
                        if (stringExtraSafe5 != null) {
                            str2 = stringExtraSafe5;
                        }
                        // Arguments go in the order user id, id token, ticket, state, app id, so
                        // ticket and state are passed in reverse of the order they were read.
                        resultListener.invoke(new WebResult(stringExtraSafe, stringExtraSafe2, stringExtraSafe4, stringExtraSafe3, str2));
                        return;
                    }
                    ComponentActivity activity = authLauncher.activity;
                    String stringExtraSafe6 = getStringExtraSafe(data, "auth_app_id");
                    if (stringExtraSafe6 == null) {
                        stringExtraSafe6 = str2;
                    }
                    String stringExtraSafe7 = getStringExtraSafe(data, "auth_app_version");
                    if (stringExtraSafe7 != null) {
                        str2 = stringExtraSafe7;
                    }
                    // Non-web success: the token is fetched by getCachedTokenInfo, which receives
                    // the listener and reports the outcome itself; the redirected flag comes from
                    // the owner.
                    OneTapLoginTokenUtils.getCachedTokenInfo(activity, stringExtraSafe6, str2, authLauncher.redirected, 0L, true, data.getBooleanExtra("has_tt_login", false), null, resultListener, 144);
                    return;
                }
            } else if (data != null) {
                // An error_type that is missing or not a LoginErrorCode falls back to
                // UNKNOWN_ERROR, and a missing error_code becomes -1.
                Serializable serializableExtra = data.getSerializableExtra("error_type");
                LoginErrorCode loginErrorCode = LoginErrorCode.UNKNOWN_ERROR;
                if (!(serializableExtra instanceof LoginErrorCode)) {
                    serializableExtra = null;
                }
                LoginErrorCode loginErrorCode2 = (LoginErrorCode) serializableExtra;
                if (loginErrorCode2 == null) {
                    loginErrorCode2 = loginErrorCode;
                }
                int intExtra = data.getIntExtra("error_code", -1);
                String stringExtraSafe8 = getStringExtraSafe(data, "error_msg");
                if (stringExtraSafe8 == null) {
                    stringExtraSafe8 = "";
                }
                String stringExtraSafe9 = getStringExtraSafe(data, "auth_app_id");
                if (stringExtraSafe9 == null) {
                    stringExtraSafe9 = "";
                }
                String stringExtraSafe10 = getStringExtraSafe(data, "auth_app_version");
                if (stringExtraSafe10 == null) {
                    str = "";
                } else {
                    str = stringExtraSafe10;
                }
                resultListener.invoke(new ErrorTokenResult(loginErrorCode2, intExtra, stringExtraSafe8, stringExtraSafe9, str, null, 32));
                return;
            }
            // Reached for any result without data, OK or not; the error code here is 0, unlike the
            // -1 default used above.
            resultListener.invoke(new ErrorTokenResult(LoginErrorCode.UNKNOWN_ERROR, 0, null, null, null, null, 62));
        }
    }

    // Intent extras from another app may fail to unparcel; treat that as absent
    public static String getStringExtraSafe(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }
}
