/*
 * On success, stores the request id of the returned response in a static field of
 * RepostFeedPreload. A null result and any failure leave the stored id unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.repostfeed.preload.RepostFeedPreload;

public final class PreloadRequestIdCallback implements ResultCallback {
    @Override
    public void onSuccess(Object obj) {
        ComposePbAndJson composePbAndJson = (ComposePbAndJson) obj;
        if (composePbAndJson != null) {
            String requestId = composePbAndJson.getRequestId();
            RepostFeedPreload.preloadRequestId = requestId;
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
