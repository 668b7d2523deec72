/*
 * HTTP GET declarations for notification lists: likes, favorites, bio mentions, effect uses,
 * social avatar likes and translation likes. Each annotated parameter is sent as the named query
 * parameter. Some calls return a TaskExecutor9 and others an Observable4.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.bean.BioMentionListResponse;
import com.ss.android.ugc.aweme.notification.bean.EffectUseListResponse;
import com.ss.android.ugc.aweme.notification.bean.FavoriteListResponse;
import com.ss.android.ugc.aweme.notification.bean.LikeListResponse;
import com.ss.android.ugc.aweme.notification.bean.SocialAvatarLikeListResponse;
import com.ss.android.ugc.aweme.notification.bean.TranslationLikeListResponse;

public interface NotificationApi2 {
    /**
     * Pages with both max_cursor and min_cursor. NotificationApiProvider fixes count at 20 and
     * user_type at 0.
     */
    @HttpGet("/aweme/v1/digg/list/")
    TaskExecutor9<LikeListResponse> fetchLikeList(@HttpQuery("max_cursor") long maxCursor, @HttpQuery("min_cursor") long minCursor, @HttpQuery("count") int count, @HttpQuery("is_new") boolean isNew, @HttpQuery("digg_type") int diggType, @HttpQuery("ref_id") String refId, @HttpQuery("user_type") int userType, @HttpQuery("sec_user_ids") String secUserIds);

    /**
     * Pages with a single cursor; the provider always sends count 20 and scenario 1.
     */
    @HttpGet("/aweme/v1/aweme/collecteduser/")
    TaskExecutor9<FavoriteListResponse> fetchFavoriteList(@HttpQuery("aweme_id") String awemeId, @HttpQuery("cursor") long cursor, @HttpQuery("count") int count, @HttpQuery("scenario") int scenario);

    /**
     * Takes no query parameters.
     */
    @HttpGet("/aweme/v1/user/bio/mention/")
    Observable4<BioMentionListResponse> fetchBioMentionList();

    /**
     * The provider sends a fixed count of 10.
     */
    @HttpGet("/tiktok/v1/effect/api/ttapp/ame/notifications")
    Observable4<EffectUseListResponse> fetchEffectUseList(@HttpQuery("effect_id") String effectId, @HttpQuery("max_cursor") long maxCursor, @HttpQuery("min_cursor") long minCursor, @HttpQuery("count") int count);

    /**
     * Pages by offset and sends the checksum as given.
     */
    @HttpGet("/tiktok/v1/social_avatar/like/list")
    Observable4<SocialAvatarLikeListResponse> fetchSocialAvatarLikeList(@HttpQuery("avatar_id") long avatarId, @HttpQuery("offset") long offset, @HttpQuery("checksum") String checksum);

    /**
     * Sends both offset and max_cursor and takes no count parameter.
     */
    @HttpGet("/tiktok/cla/translation_like/list/v1/")
    TaskExecutor9<TranslationLikeListResponse> fetchTranslationLikeList(@HttpQuery("subtitle_id") String subtitleId, @HttpQuery("item_id") String itemId, @HttpQuery("offset") long offset, @HttpQuery("max_cursor") long maxCursor);
}
