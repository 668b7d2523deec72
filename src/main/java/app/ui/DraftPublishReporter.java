/*
 * Adds publish-retry and identity fields to an EventParams7 event map, reading per-item counters
 * from the Keva store held in PublishRetryKeys. Each Keva key is the item's id followed by a
 * suffix from PublishRetryKeys, so the draft path keys by draft id and the live-publish path keys
 * by creation id. A key that was never stored reads as 0.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class DraftPublishReporter {
    public static final void fillDraftParams(EventParams7 params, AwemeDraft draft, String scene) {
        int storyFlag;
        params.putString("scene", scene);
        Keva keva = PublishRetryKeys.keva;
        String id = draft.getId();
        Keva keva2 = PublishRetryKeys.keva;
        StringBuilder builder = StringBuilderExtensions.obtain();
        builder.append(id);
        builder.append(PublishRetryKeys.retryCountSuffix);
        // For id abc the key is abc followed by retryCountSuffix, and an absent key reports
        // retry_count 0.
        params.putInt(keva2.getInt(StringBuilderExtensions.toString(builder), 0), "retry_count");
        if (draft.isStory()) {
            storyFlag = 1;
        } else {
            storyFlag = 0;
        }
        params.putInt(storyFlag, "is_story");
        String id2 = draft.getId();
        StringBuilder builder2 = StringBuilderExtensions.obtain();
        builder2.append(id2);
        builder2.append(PublishRetryKeys.publishFailedSuffix);
        // The failure marker is read with getInt under the id plus publishFailedSuffix, so it is
        // reported as an int, 0 when never stored.
        params.putInt(keva2.getInt(StringBuilderExtensions.toString(builder2), 0), "has_publish_failed");
        StringBuilder builder3 = StringBuilderExtensions.obtain();
        builder3.append(draft.getId());
        builder3.append(draft.getCreativeInfo().getVersion());
        // preceive_id joins the draft id and the creative-info version with no separator; for
        // example, id abc and version 3 give abc3.
        params.putString("preceive_id", StringBuilderExtensions.toString(builder3));
    }

    public static final void fillPublishRetryParams(VideoPublishEditModel model, EventParams7 params) {
        Keva keva = PublishRetryKeys.keva;
        String creationId = model.getCreationId();
        Keva keva2 = PublishRetryKeys.keva;
        StringBuilder builder = StringBuilderExtensions.obtain();
        builder.append(creationId);
        builder.append(PublishRetryKeys.retryCountSuffix);
        // Same key scheme as fillDraftParams, but built from the creation id.
        params.putInt(keva2.getInt(StringBuilderExtensions.toString(builder), 0), "retry_count");
        String creationId2 = model.getCreationId();
        StringBuilder builder2 = StringBuilderExtensions.obtain();
        builder2.append(creationId2);
        builder2.append(PublishRetryKeys.publishFailedSuffix);
        params.putInt(keva2.getInt(StringBuilderExtensions.toString(builder2), 0), "has_publish_failed");
        StringBuilder builder3 = StringBuilderExtensions.obtain();
        builder3.append(model.getCreationId());
        builder3.append(model.getCreativeInfo().getVersion());
        params.putString("preceive_id", StringBuilderExtensions.toString(builder3));
        // auto_retry comes from the transient post-page model and is sent as 1 or 0; this path
        // writes no scene or is_story field.
        params.putInt(model.creativeModel.transientPostPageModel.autoRetry ? 1 : 0, "auto_retry");
    }
}
