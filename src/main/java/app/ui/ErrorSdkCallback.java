/*
 * Records how the error-code SDK fetch ended in static flags on EntranceKeyBuilder and logs it:
 * success marks the SDK ready and not failed, while failure only sets the failed flag and leaves
 * the ready flag as it was.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorSdkClientVeData;

public final class ErrorSdkCallback implements ClientVeCallback {
    @Override
    public final void onData(ErrorSdkClientVeData errorSdkClientVeData) {
        EntranceKeyBuilder.errorCodeSdkReady = true;
        EntranceKeyBuilder.errorCodeSdkFailed = false;
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log("errorCodeSDK onSuccess " + errorSdkClientVeData + ' ' + "fetch");
    }

    @Override
    public final void onFail(String str, String str2) {
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log("errorCodeSDK onFail " + str + ' ' + str2);
        EntranceKeyBuilder.errorCodeSdkFailed = true;
    }
}
