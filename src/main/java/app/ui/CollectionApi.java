/*
 * Declares the HTTP endpoints for video collections, one annotated method per request. GET methods
 * send their arguments as query parameters and the manage call posts a form-encoded body, where
 * each annotation value is the wire name and can differ from the Java parameter name. Most methods
 * return Observable4 streams, and one item-list method returns an ApiCall instead. Boxed
 * parameters such as Integer and Boolean let callers pass null where a primitive would not allow
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.AllFavoriteContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionAllFavoritesResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetailResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionNameCheckResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionRecommendResponse;

public interface CollectionApi {
    /**
     * Pages through a user's collections by cursor and count; the Java parameter
     * allowCollaborativeUsers goes out as need_collaborative_user_struct, and isLsContent is a
     * nullable Boolean.
     */
    @HttpGet("/tiktok/collection/item_archive/list/v1")
    Observable4<CollectionListResponse> queryCollectionList(
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count,
            @QueryParam("uid") String uid,
            @QueryParam("sec_uid") String secUid,
            @QueryParam("exclude_id") String excludeId,
            @QueryParam("collaborative_uids") String collaborativeUids,
            @QueryParam("need_collaborative_user_struct") boolean allowCollaborativeUsers,
            @QueryParam("is_ls_content") Boolean isLsContent);

    /**
     * Fetches the overall favorites summary for an integer scene value.
     */
    @HttpGet("/tiktok/collection/item_archive/overall/detail/v1")
    Observable4<CollectionAllFavoritesResponse> getAllFavoritesOverall(@QueryParam("scene") int scene);

    /**
     * The video id goes out under the query name item_id.
     */
    @HttpGet("/tiktok/ls/collection/recommend_name/v1")
    Observable4<CollectionRecommendResponse> getRecommendCollectionNames(@QueryParam("item_id") String awemeId);

    /**
     * Pages through candidate items by cursor, count and pull_type, with no collection id.
     */
    @HttpGet("/tiktok/collection/item_archive/item/candidate/list/v1")
    Observable4<CollectionContentResponse> getCollectionCandidates(
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count,
            @QueryParam("pull_type") int pullType);

    /**
     * The collection id goes out under the query name item_archive_id.
     */
    @HttpGet("/tiktok/collection/item_archive/detail/v1")
    Observable4<CollectionDetailResponse> getCollectionDetail(@QueryParam("item_archive_id") String collectionId);

    /**
     * Pages through one collection's items; this returns an Observable4, while
     * getCollectionItemsCall hits the same path with the same parameters and returns an ApiCall.
     */
    @HttpGet("/tiktok/collection/item_archive/item/list/v1")
    Observable4<CollectionContentResponse> getCollectionItems(
            @QueryParam("item_archive_id") String collectionId,
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count,
            @QueryParam("pull_type") int pullType);

    /**
     * One form POST carries every change to a collection: an integer operation code together with
     * ids, a name, source and target collection ids and add, remove and move id fields, each id
     * field sent as a single String. The three trailing fields are boxed Integers, so callers can
     * pass null for them.
     */
    @FormEncoded
    @HttpPost("/tiktok/collection/item_archive/manage/v1")
    Observable4<CollectionManageResponse> manageCollection(
            @FormField("operation") int operation,
            @FormField("item_archive_id") String collectionId,
            @FormField("item_archive_name") String name,
            @FormField("item_archive_id_from") String fromCollectionId,
            @FormField("item_archive_id_to") String toCollectionId,
            @FormField("add_ids") String addIds,
            @FormField("remove_ids") String removeIds,
            @FormField("move_ids") String moveIds,
            @FormField("status") Integer status,
            @FormField("collaborative_uids") String collaborativeUids,
            @FormField("biz_type") Integer bizType,
            @FormField("is_immediate_add_after_create") Integer isImmediateAddAfterCreate);

    /**
     * Same path and parameters as getCollectionItems, wrapped in an ApiCall instead of an
     * Observable4.
     */
    @HttpGet("/tiktok/collection/item_archive/item/list/v1")
    ApiCall<CollectionContentResponse> getCollectionItemsCall(
            @QueryParam("item_archive_id") String collectionId,
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count,
            @QueryParam("pull_type") int pullType);

    /**
     * Sends a candidate collection name together with an integer check type.
     */
    @HttpGet("/tiktok/collection/item_archive/check/v1")
    Observable4<CollectionNameCheckResponse> checkCollectionName(
            @QueryParam("check_type") int checkType,
            @QueryParam("name") String name);

    /**
     * Pages through all favorited videos by cursor and count on an aweme path rather than a
     * collection path.
     */
    @HttpGet("/aweme/v1/aweme/listcollection/")
    Observable4<AllFavoriteContentResponse> getAllFavoriteContent(
            @QueryParam("cursor") long cursor,
            @QueryParam("count") int count);

    /**
     * Favorites or unfavorites one video, depending on the integer action that is sent.
     */
    @HttpGet("/aweme/v1/aweme/collect/")
    Observable4<BaseResponse> collectAweme(
            @QueryParam("aweme_id") String awemeId,
            @QueryParam("action") int action);

    /**
     * Interface constant exposing the shared CollectionApiCompanion instance.
     */
    public static final CollectionApiCompanion COMPANION = CollectionApiCompanion.INSTANCE;
}
