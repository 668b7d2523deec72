/*
 * Starts an asynchronous material upload that turns a noticeboard template into a draft item, and
 * ties its result to a reactive emitter. Each subscription creates a new CloudDraftCallback for
 * the emitter and template id. That callback is passed to
 * CloudDraftItemManager.uploadMaterialAsync and is also wrapped in a CloudDraftCancel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;

public final class CloudDraftSubscriber<T> implements ResponseSource {
    public final long templateId;
    public final String materialPath;
    public final ConvertNoticeboardMaterialInfo materialInfo;

    public CloudDraftSubscriber(long j, String str, ConvertNoticeboardMaterialInfo convertNoticeboardMaterialInfo) {
        this.templateId = j;
        this.materialPath = str;
        this.materialInfo = convertNoticeboardMaterialInfo;
    }

    @Override
	public final void subscribe(ResolveEmitter resolveEmitter) {
        long j = this.templateId;
        CloudDraftCallback cloudDraftCallback = new CloudDraftCallback((DownloadEmitter) resolveEmitter, j);
        BPEAHandler handler = CloudDraftItemManager.bpeaHandler;
        CloudDraftItemManager.uploadMaterialAsync(j, cloudDraftCallback, this.materialPath, null, this.materialInfo);
        // Registers the cancel action after the upload starts, so disposing the subscription
        // reaches this callback.
        resolveEmitter.setCancellable(new CloudDraftCancel(cloudDraftCallback));
    }
}
