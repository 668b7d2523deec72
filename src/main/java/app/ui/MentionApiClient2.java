/*
 * Singleton that builds a MentionApi2 implementation from the IRetrofitFactory service against
 * ApiConfig2.BASE_URL and forwards each of its four calls to it with the arguments unchanged. The
 * implementation is built while the class initializes, so the factory service must be registered
 * before INSTANCE is first used. MentionServiceImpl2 reaches the network only through this object.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse;
import com.ss.android.ugc.aweme.tag.api.MentionRecentContactResponse;
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse;

public final class MentionApiClient2 implements MentionApi2 {
    /**
     * Created during static initialization, so any failure building the api below surfaces as an
     * initialization error for the whole class.
     */
    public static final MentionApiClient2 INSTANCE = new MentionApiClient2();
    /**
     * Built once per process; each call method below returns whatever this generated
     * implementation returns, without retry or error handling.
     */
    public final MentionApi2 api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig2.BASE_URL).create(MentionApi2.class);

    @Override
    @GetEndpoint("/tiktok/interaction/mention/recent/contact/query/v1")
    public final ApiCall<MentionRecentContactResponse> queryRecentContacts(@UrlQuery("mention_type") int i, @UrlQuery("aweme_id") long j, @UrlQuery("is_check_aweme") boolean z) {
        return api.queryRecentContacts(i, j, z);
    }

    @Override
    @GetEndpoint("/tiktok/interaction/mention/general/check/v1")
    public final Observable4<MentionCheckResponse> checkMention(@UrlQuery("uids") String str, @UrlQuery("mention_type") String str2, @UrlQuery("is_check_aweme") boolean z, @UrlQuery("aweme_id") long j) {
        return api.checkMention(str, str2, z, j);
    }

    @Override
    @GetEndpoint("/tiktok/interaction/mention/general/aweme/check/v1")
    public final Observable4<MentionCheckResponse> checkAwemeMention(@UrlQuery("aweme_id") long j) {
        return api.checkAwemeMention(j);
    }

    @Override
    @EmptyMarkerAnnotation8
    @PostEndpoint("/tiktok/interaction/mention/tag/update/v1")
    public final Observable4<TagUpdateResponse> updateTag(@FormField("add_uids") String str, @FormField("remove_uids") String str2, @FormField("aweme_id") long j) {
        return api.updateTag(str, str2, j);
    }
}
