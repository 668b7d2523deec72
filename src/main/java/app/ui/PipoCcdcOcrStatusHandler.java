/*
 * Answers the OCR status bridge call through the IPipoCcdcService. When the service reports OCR
 * status ready for the caller's enterFrom, it replies at once; otherwise it posts a SharedRunnable
 * holding the callback and params to the main looper, and that runnable answers later. Any
 * throwable ends in a failure report carrying a string resource instead of a status.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService;
import com.ss.android.ugc.tiktok.lite.R;

import lambdas.SharedRunnable;

public final class PipoCcdcOcrStatusHandler extends CcdcOcrStatusMethodBase {

    @Override
    public void handle(CcdcOcrStatusParams params, CompletionBlock<CcdcOcrStatusResult> callback,
                       BridgeContext bridgeContext) {
        try {
            if (ServiceManager.get().getService(IPipoCcdcService.class).isOcrStatusReady(params.getEnterFrom())) {
                CcdcOcrStatusResult result = (CcdcOcrStatusResult) ModelFactory.createModel(CcdcOcrStatusResult.class, null);
                // The result model is created empty, then isOcrEnabled picks the status: true
                // gives "Available", false gives "TurnedOff".
                result.setStatus(ServiceManager.get().getService(IPipoCcdcService.class).isOcrEnabled(params.getEnterFrom()) ? "Available" : "TurnedOff");
                callback.onSuccess(result, "");
            } else {
                // Otherwise hand the request to a task posted on the main looper after a delay
                HandlerUtils.postDelayed(
                        3000L,
                        new BPEAHandler(Looper.getMainLooper()),
                        new SharedRunnable(callback, params, 74)
                );
            }
        } catch (Throwable t) {
            // A throw from either service call or from model creation lands here, so the caller
            // gets a failure with the localized message rather than no reply.
            BridgeCallbacks.reportFailure(callback, 0, PipoServices.getHostService().getApplicationContext().getString(R.string.ipj), null, 4);
        }
    }

}
