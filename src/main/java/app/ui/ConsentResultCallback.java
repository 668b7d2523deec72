/*
 * Completes a pns.setConsentStatus bridge call once the consent service reports back. On failure
 * it fails the block with the service's message and reports that message to JsbMonitor against the
 * owning handler. On success it returns an empty SetConsentStatusResult created with no container
 * ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ConsentResultCallback implements ConsentResultListener {

    public final CompletionBlock<SetConsentStatusResult> block;

    public final SetConsentStatusHandler handler;

    /**
     * The handler reference is read only in onFailure, where it tells JsbMonitor which method the
     * error belongs to.
     */
    public ConsentResultCallback(CompletionBlock<SetConsentStatusResult> block, SetConsentStatusHandler thisRef) {
        this.block = block;
        this.handler = thisRef;
    }

    @Override
    public final void onFailure(String str) {
        BridgeCallbacks.fail(this.block, 0, str, null, 4);
        JsbMonitor.reportError(this.handler, 0, str);
    }

    @Override
    public final void onSuccess() {
        BridgeCallbacks.succeed(this.block, (XBaseResultModel) ModelFactory.createModel(SetConsentStatusResult.class, null));
    }
}
