/*
 * Answers the NFC status bridge call with one of four statuses, checked in order:
 * "DeviceNotSupportedNFC" with no default NFC adapter, "NFCDisabled" when the adapter is off,
 * "FeatureDisabled" when IPipoCcdcService reports the feature off for this enterFrom, and
 * "Available" otherwise. Any throwable sends a failure with a localized string instead.
 */
package app.ui;

import android.nfc.NfcAdapter;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService;
import com.ss.android.ugc.tiktok.lite.R;

public final class PipoNfcStatusHandler extends NfcStatusMethodBase {

    @Override
    public void handle(NfcStatusParams params, CompletionBlock<NfcStatusResult> callback,
                       BridgeContext bridgeContext) {
        try {
            // The model is created before the checks, so each branch only has to set the status.
            NfcStatusResult result = (NfcStatusResult) ModelFactory.createModel(NfcStatusResult.class, null);
            if (NfcAdapter.getDefaultAdapter(PipoServices.getHostService().getApplicationContext()) == null) {
                result.setStatus("DeviceNotSupportedNFC");
            } else if (!NfcAdapter.getDefaultAdapter(PipoServices.getHostService().getApplicationContext()).isEnabled()) {
                result.setStatus("NFCDisabled");
            } else if (!ServiceManager.get().getService(IPipoCcdcService.class).isNfcFeatureEnabled(PipoServices.getHostService().getApplicationContext(), params.getEnterFrom())) {
                result.setStatus("FeatureDisabled");
            } else {
                result.setStatus("Available");
            }
            callback.onSuccess(result, "");
        } catch (Throwable t) {
            BridgeCallbacks.reportFailure(callback, 0, PipoServices.getHostService().getApplicationContext().getString(R.string.ipj), null, 4);
        }
    }

}
