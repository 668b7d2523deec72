/*
 * Handles payment exceptions whose config has handler type 1, mapping each case to a toast or an
 * alert. A missing exception and any non-server exception each get a fixed toast. Server
 * exceptions are switched on their error code. Some codes post a fixed string. One group opens an
 * alert showing the server's prompt. One code shows nothing, and any other code goes to
 * ErrorHandler3.showError with the context, the exception and a fallback string.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class LivePayErrorHandler extends AbsPaymentExceptionHandler3 {
    @Override
    public final void handleException(PcsExceptionConfig pcsExceptionConfig) {
        Exception exc = pcsExceptionConfig.exception;
        if (exc == null) {
            ToastUtils.showToast(R.string.uxz);
        } else if (exc instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) exc;
            Map<String, Object> params = PcsConstants.PARAMS;
            // Example: code 4005208 falls through to the alert branch, which shows the server
            // prompt with an empty positive label and a NoOpAlertCallback.
            switch (apiServerException.getErrorCode()) {
                case 41155:
                    AbsPaymentExceptionHandler3.postOnUi(apiServerException, R.string.pxq);
                    return;
                case 4005192:
                case 4005208:
                case 4005209:
                case 4025002:
                case 4054002:
                    showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.x_3), apiServerException.getPrompt(), "", new NoOpAlertCallback());
                    return;
                case 4005256:
                case 4005257:
                    AbsPaymentExceptionHandler3.postOnUi(apiServerException, R.string.owu);
                    return;
                case 4054001:
                    // Nothing is shown for this code.
                    return;
                case 4054003:
                case 4054005:
                case 4054006:
                    AbsPaymentExceptionHandler3.postOnUi(apiServerException, R.string.uxz);
                    return;
                case 4054004:
                    AbsPaymentExceptionHandler3.postOnUi(apiServerException, R.string.nl7);
                    return;
                default:
                    ErrorHandler3.showError(pcsExceptionConfig.context, pcsExceptionConfig.exception, R.string.uxz);
                    return;
            }
        } else {
            ToastUtils.showToast(R.string.owu);
        }
    }

    @Override
    public final boolean canHandle(PcsExceptionConfig pcsExceptionConfig) {
        // Only configs with handlerType 1 are routed to this handler.
        return pcsExceptionConfig.handlerType == 1;
    }
}
