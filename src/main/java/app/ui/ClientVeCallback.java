/*
 * Receives either fetched client VE data or a failure code with its message.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorSdkClientVeData;

public interface ClientVeCallback {
    void onData(ErrorSdkClientVeData data);

    void onFail(String errorCode, String errorMsg);
}
