/*
 * Handles noticeboard template steps for cloud drafts stored under one key. Variant 0 takes a
 * template-creation response, writes the returned template id onto every cached draft item under
 * the key, and persists the whole cache before passing the response on. Variants 1 and 2 wrap a
 * FileReadObservable, built from the incoming string and the key, into an API call.
 */
package Y;

import X.ApiCall2;
import X.DraftCacheManager;
import X.DraftItem2;
import X.FileReadObservable;
import X.ResultMapper4;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateCreateResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public class NoticeboardTemplateMapper3 implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    public String draftKey;

    public NoticeboardTemplateMapper3(String str, int i) {
        this.variant = i;
        this.draftKey = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                for (DraftItem2 draftItem2 : DraftCacheManager.Companion.getInstance().listByKey(this.draftKey)) {
                    NoticeboardTemplate noticeboardTemplate = ((NoticeboardTemplateCreateResponse.ResponseData) baseResponse.data).template;
                    // A response without a template sets the id to null on each item, so no older
                    // value is left behind.
                    draftItem2.noticeboardTemplateId = noticeboardTemplate != null ? Long.valueOf(noticeboardTemplate.noticeboardTemplateId) : null;
                }
                // Persisting once after the loop writes all updated items together; it still runs
                // when no items exist under the key.
                DraftCacheManager.Companion.getInstance().persistAll();
                return baseResponse;
            case 1:
                // Reading the handler makes sure CloudDraftItemManager is initialized.
                BPEAHandler bpeaHandler = CloudDraftItemManager.BPEA_HANDLER;
                return ApiCall2.wrap(new FileReadObservable((String) obj, this.draftKey));
            case 2:
                BPEAHandler bpeaHandler2 = CloudDraftItemManager.BPEA_HANDLER;
                return ApiCall2.wrap(new FileReadObservable((String) obj, this.draftKey));
            default:
                return null;
        }
    }
}
