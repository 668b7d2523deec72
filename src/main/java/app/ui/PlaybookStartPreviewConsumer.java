/*
 * Consumer for a start response triggered by a playbook on the preview page. It sets the model's
 * active playbook from the response under the reason "startInPreviewPageByPlaybook".
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

public final class PlaybookStartPreviewConsumer<T> implements Consumer2 {
    public final PlaybookAnchorModel anchorModel;

    public PlaybookStartPreviewConsumer(PlaybookAnchorModel anchorModel) {
        this.anchorModel = anchorModel;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.startInPreviewPage$2");
        BaseResponse baseResponse = (BaseResponse) o;
        // The response data must be a non-null PlaybookStartResponse.ResponseData for the update
        // to run.
        this.anchorModel.updateActivePlaybook(((PlaybookStartResponse.ResponseData) baseResponse.data).activePlaybook, "startInPreviewPageByPlaybook", false);
        TraceLogger.end("PlaybookAnchorModel@281.startInPreviewPage$2");
    }
}
