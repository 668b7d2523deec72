/*
 * Singleton that forwards each of the four list calls, unchanged, to a proxy created once from
 * AwemeListApi. The proxy is built while the class initializes INSTANCE: the IRetrofitFactory
 * service is fetched from ServiceManager, LIZ is given ApiConfig2.API_BASE_URL, and create returns
 * the implementation. AwemeListOperator and AwemeListRequestFactory reach it through INSTANCE, so
 * their requests share one base URL and one proxy.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.favorites.business.collection.AllFavoriteContentResponse;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

/**
 * API client for aweme list operations
 */
public final class AwemeListApiClient implements AwemeListApi {
    public static final AwemeListApiClient INSTANCE = new AwemeListApiClient();

    /**
     * Built once, when INSTANCE is constructed. Pointing these calls at another base URL means
     * changing this expression, not the methods.
     */
    public final AwemeListApi api = ServiceManager.get().getService(IRetrofitFactory.class)
            .LIZ(ApiConfig2.API_BASE_URL)
            .create(AwemeListApi.class);

    @Override
    @PostRequest("/aweme/v1/aweme/listcollection/")
    public final Observable4<AllFavoriteContentResponse> listCollection(@QueryParam("cursor") long cursor, @QueryParam("count") int count) {
        return this.api.listCollection(cursor, count);
    }

    @Override
    @PostRequest("/aweme/v1/aweme/post/")
    public final Observable4<FeedItemList> listPosts(@QueryParam("source") int source, @QueryParam("user_avatar_shrink") String userAvatarShrink, @QueryParam("video_cover_shrink") String videoCoverShrink, @QueryParam("filter_private") int filterPrivate, @QueryParam("max_cursor") long maxCursor, @QueryParam("sec_user_id") String secUserId, @QueryParam("count") int count, @QueryParam("screen_reader_enable") Boolean screenReaderEnable) {
        // All eight arguments reach the proxy in declaration order, with no defaults or checks, so
        // null size hints or a null Boolean are passed on as given.
        return this.api.listPosts(source, userAvatarShrink, videoCoverShrink, filterPrivate, maxCursor, secUserId, count, screenReaderEnable);
    }

    @Override
    @PostRequest("/aweme/v1/aweme/favorite/")
    public final Observable4<FeedItemList> listFavorites(@QueryParam("invalid_item_count") int invalidItemCount, @QueryParam("is_hiding_invalid_item") int isHidingInvalidItem, @QueryParam("max_cursor") long maxCursor, @QueryParam("sec_user_id") String secUserId, @QueryParam("count") int count) {
        return this.api.listFavorites(invalidItemCount, isHidingInvalidItem, maxCursor, secUserId, count);
    }

    @Override
    @PostRequest("/aweme/v1/music/aweme/")
    public final Observable4<MusicAwemeList> listMusicAwemes(@QueryParam("music_id") String musicId, @QueryParam("cursor") long cursor, @QueryParam("count") int count, @QueryParam("type") int type) {
        return this.api.listMusicAwemes(musicId, cursor, count, type);
    }
}
