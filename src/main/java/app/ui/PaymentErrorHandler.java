/*
 * Handles category-0 SubscriptionExceptionWithEntrance errors by API error code, choosing between
 * a prompt action, an alert, the confirm callback and a generic error display. A null exception,
 * or one that is not ApiException2, gets a fixed toast instead. Code 4025077 is reported as a
 * block first and then, like any unmatched code, reaches the generic display. That display uses
 * the host context, or the exception's own context when the host context is missing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class PaymentErrorHandler extends AbsPaymentExceptionHandler2 {
    @Override
    public final boolean canHandle(SubscriptionExceptionWithEntrance exceptionInfo) {
        // Accepts only exceptions whose category is 0.
        return exceptionInfo.category == 0;
    }

    @Override
    public final void handle(SubscriptionExceptionWithEntrance exceptionInfo) {
        Exception th = exceptionInfo.exception;
        if (th == null) {
            ToastUtils.showResource(R.string.uxz);
            return;
        }
        // Only ApiException2 supplies the prompt used below; any other exception type just gets
        // the fixed toast.
        if (!(th instanceof ApiException2)) {
            ToastUtils.showResource(R.string.owu);
            return;
        }
        Map<String, Object> params = CommonParams.VALUES;
        int errorCode = ((ApiException) th).getErrorCode();
        // 4025077 bypasses the switch: it is reported as a block and then falls through to the
        // generic display at the end.
        if (errorCode == 4025077) {
            SubscriptionBlockLogger.reportBlock();
        } else {
            switch (errorCode) {
                case 41155:
                    ViewUtils.execute(new ShowPromptAction((ApiException2) exceptionInfo.exception, R.string.pxq));
                    return;
                case 4005189:
                case 4005272:
                    String prompt = ((ApiException2) exceptionInfo.exception).getPrompt();
                    // A null or empty server prompt is replaced by a local string, so this alert
                    // never shows blank body text.
                    if (prompt == null || prompt.length() == 0) {
                        prompt = ResourceUtils4.getStringResource(R.string.nl7);
                    }
                    AbsPaymentExceptionHandler2.displayAlert(this, exceptionInfo, "", prompt);
                    return;
                case 4005192:
                case 4005208:
                case 4005209:
                case 4025002:
                    // These codes show the server prompt unchanged under a shared title.
                    AbsPaymentExceptionHandler2.displayAlert(this, exceptionInfo, ResourceUtils4.getStringResource(R.string.puw), ((ApiException2) exceptionInfo.exception).getPrompt());
                    return;
                case 4005256:
                case 4005257:
                    ViewUtils.execute(new ShowPromptAction((ApiException2) exceptionInfo.exception, R.string.owu));
                    return;
                case 4025001:
                    AbsPaymentExceptionHandler2.displayAlert(this, exceptionInfo, ResourceUtils4.getStringResource(R.string.puy), ((ApiException2) exceptionInfo.exception).getPrompt());
                    return;
                // 4025009 only hands control to the attached confirm callback; with no callback
                // nothing is shown.
                case 4025009:
                    ConfirmCallback2 confirmCallback = exceptionInfo.handlerCallback;
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                        return;
                    }
                    return;
                default:
                    break;
            }
        }
        // The host context is preferred; if both it and the exception's context are null, no error
        // is shown at all.
        Context hostContext = ResourceUtils4.getHostContext();
        if (hostContext == null) {
            hostContext = exceptionInfo.context;
            if (hostContext == null) {
                return;
            }
        }
        ErrorHandler3.showErrorResource(hostContext, exceptionInfo.exception, R.string.uxz);
    }
}
