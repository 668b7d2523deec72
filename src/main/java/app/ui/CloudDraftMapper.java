/*
 * Turns the result of a draft-preparation call into the combined upload of its material files. The
 * incoming value is a pair of a draft id and converted material info. The pair is logged, and a
 * null material info stops the chain with EmptyMaterialException. Otherwise the background, cover
 * and config files are uploaded under the draft id with the "Cloud" tag, and the three streams are
 * zipped into one result.
 */
package app.ui;

import Y.NoticeboardTemplateMapper3;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Pair;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;

public final class CloudDraftMapper<T, R> implements ResultMapper4 {
    /**
     * Shared instance; the mapper holds no fields, so one object serves every call.
     */
    public static final CloudDraftMapper INSTANCE = new CloudDraftMapper<>();

    @Override
    public final Object apply(Object it) {
        // The first element is read as the draft id and the second as the material info, so the
        // unchecked casts fail on any other shape.
        Pair pair = (Pair) it;
        Logger.logDebug("CloudDraftItemManager_Noticeboard", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareDraft api call success resp=").append(pair)));
        String draftId = (String) pair.getFirst();
        ConvertNoticeboardMaterialInfo convertNoticeboardMaterialInfo = (ConvertNoticeboardMaterialInfo) pair.getSecond();
        // A null material info throws here, so no upload starts and the stream errors instead.
        if (convertNoticeboardMaterialInfo == null) {
            throw new EmptyMaterialException();
        }
        BPEAHandler handler = CloudDraftItemManager.INSTANCE;
        // Uploads background, cover and config, then combines the three results.
        return RxObservable.zip(CloudDraftItemManager.uploadMaterialFile(draftId, convertNoticeboardMaterialInfo.backgroundImageUrl, "background", "Cloud"), CloudDraftItemManager.uploadMaterialFile(draftId, convertNoticeboardMaterialInfo.coverImageUrl, "cover", "Cloud"), CloudDraftItemManager.uploadMaterialFile(draftId, convertNoticeboardMaterialInfo.configJsonUrl, "config", "Cloud").map(new NoticeboardTemplateMapper3(draftId, 1)), ZipCombiner.INSTANCE);
    }
}
