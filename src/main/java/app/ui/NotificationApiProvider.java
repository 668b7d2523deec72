/*
 * Static front for a single NotificationApi2 instance, created from the IRetrofitFactory service
 * against ApiHost2.baseUrl. Each method forwards its arguments and fills in fixed values such as
 * the page size.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notification.bean.BioMentionListResponse;
import com.ss.android.ugc.aweme.notification.bean.SocialAvatarLikeListResponse;
import com.ss.android.ugc.aweme.notification.bean.TranslationLikeListResponse;

public final class NotificationApiProvider {
    /**
     * Built once when the class initializes, so an exception here surfaces as a class
     * initialization error on first use.
     */
    public static final NotificationApi2 api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiHost2.baseUrl).create(NotificationApi2.class);

    public static Observable4<BioMentionListResponse> fetchBioMentionList() {
        return api.fetchBioMentionList();
    }

    public static TaskExecutor9 fetchFavoriteList(long cursor, String awemeId) {
        // The argument order differs from the API: awemeId first, then cursor, a count of 20 and a
        // scenario of 1.
        return api.fetchFavoriteList(awemeId, cursor, 20, 1);
    }

    public static Observable4 fetchEffectUseList(String effectId, long maxCursor, long minCursor) {
        // The page size is fixed at 10.
        return api.fetchEffectUseList(effectId, maxCursor, minCursor, 10);
    }

    public static Observable4<SocialAvatarLikeListResponse> fetchSocialAvatarLikeList(long avatarId, long offset, String checksum) {
        return api.fetchSocialAvatarLikeList(avatarId, offset, checksum);
    }

    public static TaskExecutor9<TranslationLikeListResponse> fetchTranslationLikeList(String subtitleId, String itemId, long offset, long maxCursor) {
        return api.fetchTranslationLikeList(subtitleId, itemId, offset, maxCursor);
    }

    public static TaskExecutor9 fetchLikeList(long maxCursor, long minCursor, boolean isNew, int diggType, String refId, String secUserIds) {
        // Count 20 and user_type 0 are fixed, and the caller's isNew, diggType, refId and
        // secUserIds pass through unchanged.
        return api.fetchLikeList(maxCursor, minCursor, 20, isNew, diggType, refId, 0, secUserIds);
    }
}
