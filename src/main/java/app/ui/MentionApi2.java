/*
 * Network interface for mentions: one query for recent contacts and two checks, returned as
 * ApiCall or Observable4, plus a tag update sent as a POST. MentionApiClient2 builds a live
 * implementation of it from the network factory and forwards to that.
 */
package app.ui;

import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse;
import com.ss.android.ugc.aweme.tag.api.MentionRecentContactResponse;
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse;

public interface MentionApi2 {
    /**
     * Shared instance exposed on the interface through SingletonHolder5.
     */
    public static final SingletonHolder5 INSTANCE = SingletonHolder5.instance;

    @GetEndpoint("/tiktok/interaction/mention/recent/contact/query/v1")
    ApiCall<MentionRecentContactResponse> queryRecentContacts(@UrlQuery("mention_type") int i, @UrlQuery("aweme_id") long j, @UrlQuery("is_check_aweme") boolean z);

    /**
     * uids and mention_type are passed as plain strings, so any encoding of several ids is up to
     * the caller.
     */
    @GetEndpoint("/tiktok/interaction/mention/general/check/v1")
    Observable4<MentionCheckResponse> checkMention(@UrlQuery("uids") String str, @UrlQuery("mention_type") String str2, @UrlQuery("is_check_aweme") boolean z, @UrlQuery("aweme_id") long j);

    @GetEndpoint("/tiktok/interaction/mention/general/aweme/check/v1")
    Observable4<MentionCheckResponse> checkAwemeMention(@UrlQuery("aweme_id") long j);

    /**
     * Users to add and users to remove travel as two form-field strings in one POST, so a single
     * call can change tags in both directions for aweme_id.
     */
    @EmptyMarkerAnnotation8
    @PostEndpoint("/tiktok/interaction/mention/tag/update/v1")
    Observable4<TagUpdateResponse> updateTag(@FormField("add_uids") String str, @FormField("remove_uids") String str2, @FormField("aweme_id") long j);
}
