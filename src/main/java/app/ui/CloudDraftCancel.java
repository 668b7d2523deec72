/*
 * Cancellable registered on the cloud-draft emitter; when it is cancelled, it hands the same
 * callback to CloudDraftItemManager.submitDraft.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class CloudDraftCancel implements Disposable6 {
    public final CloudDraftCallback callback;

    public CloudDraftCancel(CloudDraftCallback cloudDraftCallback) {
        this.callback = cloudDraftCallback;
    }

    @Override
	public final void cancel() {
        BPEAHandler handler = CloudDraftItemManager.bpeaHandler;
        CloudDraftItemManager.submitDraft(this.callback);
    }
}
