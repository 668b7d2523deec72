/*
 * Network interface declaring one POST call that adds a list of user ids as mentions on the item
 * named by aweme_id, sent as form fields with a scenario and a reshare type.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public interface MentionAfterPublishApi {
    @EmptyMarkerAnnotation8
    @PostEndpoint("/tiktok/interaction/mention/afterpublish/add/v1")
    ApiCall<BaseResponse> addAfterPublish(@FormField("aweme_id") long j, @FormField("add_uids") List<Long> list, @FormField("scenario") int i, @FormField("private_account_allow_reshare_story_type") int i2);
}
