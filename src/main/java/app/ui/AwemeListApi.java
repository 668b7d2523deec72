/*
 * Declares four POST endpoints, each returning an Observable4 of its response type, with every
 * argument sent as a query parameter. AwemeListApiClient implements this interface by delegating
 * to an instance created from it. Any change to a signature or annotation here must also be made
 * in that client's override.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.AllFavoriteContentResponse;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

/**
 * API interface for aweme list operations
 */
public interface AwemeListApi {
    /**
     * Paged by a long cursor, with the page size sent as count.
     */
    @PostRequest("/aweme/v1/aweme/listcollection/")
    Observable4<AllFavoriteContentResponse> listCollection(@QueryParam("cursor") long cursor, @QueryParam("count") int count);

    /**
     * The two shrink strings are size hints in width_height form, as the callers in this package
     * build them, and either may be null. screen_reader_enable is a boxed Boolean, so it can be
     * null too.
     */
    @PostRequest("/aweme/v1/aweme/post/")
    Observable4<FeedItemList> listPosts(
            @QueryParam("source") int source,
            @QueryParam("user_avatar_shrink") String userAvatarShrink,
            @QueryParam("video_cover_shrink") String videoCoverShrink,
            @QueryParam("filter_private") int filterPrivate,
            @QueryParam("max_cursor") long maxCursor,
            @QueryParam("sec_user_id") String secUserId,
            @QueryParam("count") int count,
            @QueryParam("screen_reader_enable") Boolean screenReaderEnable
    );

    @PostRequest("/aweme/v1/aweme/favorite/")
    Observable4<FeedItemList> listFavorites(
            @QueryParam("invalid_item_count") int invalidItemCount,
            @QueryParam("is_hiding_invalid_item") int isHidingInvalidItem,
            @QueryParam("max_cursor") long maxCursor,
            @QueryParam("sec_user_id") String secUserId,
            @QueryParam("count") int count
    );

    /**
     * type is a plain int; the only shown caller, AwemeListOperator, always sends 0.
     */
    @PostRequest("/aweme/v1/music/aweme/")
    Observable4<MusicAwemeList> listMusicAwemes(
            @QueryParam("music_id") String musicId,
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count,
            @QueryParam("type") int type
    );
}
