/*
 * Consumer for a start response in the populate flow from the preview page. It passes the
 * response's active playbook to the model with the reason "startInPreviewPageByPopulate".
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

public final class PlaybookStartPopulateConsumer<T> implements Consumer2 {
    public final PlaybookAnchorModel anchorModel;

    public PlaybookStartPopulateConsumer(PlaybookAnchorModel anchorModel) {
        this.anchorModel = anchorModel;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.startInPreviewPage$4$2");
        BaseResponse baseResponse = (BaseResponse) o;
        // Requires non-null response data of type PlaybookStartResponse.ResponseData; otherwise
        // the cast or the field read fails.
        this.anchorModel.updateActivePlaybook(((PlaybookStartResponse.ResponseData) baseResponse.data).activePlaybook, "startInPreviewPageByPopulate", false);
        TraceLogger.end("PlaybookAnchorModel@281.startInPreviewPage$4$2");
    }
}
