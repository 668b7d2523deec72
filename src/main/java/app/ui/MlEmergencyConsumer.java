/*
 * Consumer of Boolean values that, whatever the value, sends the ML common service an
 * app_background event with no extra data, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.api.MLCommonService;
import com.ss.android.ugc.aweme.ml.common.MLCommonServiceImpl;

public final class MlEmergencyConsumer<T> implements Consumer2 {
    public final MLCommonServiceImpl service;

    public MlEmergencyConsumer(MLCommonServiceImpl mLCommonServiceImpl) {
        this.service = mLCommonServiceImpl;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MLCommonServiceImpl@9ab3.checkAndInitEmergency$background$1");
        MLCommonService mLCommonService = this.service;
        ((Boolean) obj).booleanValue();
        mLCommonService.onNotifyCommonEvent("app_background", null);
        TraceLogger.end("MLCommonServiceImpl@9ab3.checkAndInitEmergency$background$1");
    }
}
