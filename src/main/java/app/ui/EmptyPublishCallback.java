/*
 * Publish callback whose methods all do nothing; subclasses can override onProgress and onFailure,
 * but the finish and message hooks are final.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public class EmptyPublishCallback implements PublishCallback<CreateBaseAwemeResponse> {
    @Override
    public void onProgress(int i, PublishProgressInfo publishProgressInfo) {
    }

    @Override
    public void onFailure(PublishException publishException, PublishModel publishModel) {
    }

    @Override
    public final void onPublishFinish() {
    }

    @Override
    public final void onPublishMessage(String str) {
    }
}
