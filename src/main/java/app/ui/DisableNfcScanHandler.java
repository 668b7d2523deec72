/*
 * Bridge handler that stops the NFC scan: it cancels the shared session if one exists, clears the
 * session and status in NfcScanManager, and then reports success with a DisableNfcScanResult
 * model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class DisableNfcScanHandler extends StopNFCListenerMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        Subscription6 session = NfcScanManager.session;
        if (session != null) {
            session.cancel();
        }
        NfcScanManager.session = null;
        // Clearing status to null lets the first card read or error of a later scan be reported
        // rather than dropped as a repeat.
        NfcScanManager.status = null;
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(DisableNfcScanResult.class, null), "");
    }
}
