/*
 * Runs once a create-collection request from the profile list succeeds. It caches the member uids,
 * logs the creation with profile source values, routes to the add-videos page for the new id, and
 * then posts a move event carrying the original request. Unlike the chat-settings path, the
 * event's enter_from comes from the constructor while the route's comes from the fragment's page
 * params. favourite_enter_method is forwarded to both.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForMineProfile;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse;

import java.util.List;

/**
 * Handles the response of creating a collection from the profile collection list: logs the
 * creation and opens the page for adding videos to the new collection.
 */
public final class ProfileCollectionAddConsumer<T> implements Consumer2 {

    public final List<String> uids;
    public final String enterFrom;
    /**
     * Visibility code. A value of 3 logs public_status on; the same value also sets
     * collection_type and the collection_status route parameter.
     */
    public final int status;
    public final boolean isNewTag;
    public final String collectionName;
    public final HostActivity activity;
    public final CollectionListFragmentForMineProfile fragment;
    public final CollectionManageRequest request;

    public ProfileCollectionAddConsumer(List<String> uids, String enterFrom, int status, boolean isNewTag,
            String collectionName, HostActivity activity, CollectionListFragmentForMineProfile fragment,
            CollectionManageRequest request) {
        this.uids = uids;
        this.enterFrom = enterFrom;
        this.status = status;
        this.isNewTag = isNewTag;
        this.collectionName = collectionName;
        this.activity = activity;
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CollectionListFragmentForMineProfile@346.onClickViewHolderToCreateCollection$createCollection$1$1");

        // Throws ClassCastException if the argument is any other type.
        CollectionManageResponse response = (CollectionManageResponse) obj;

        // uids cache
        CollectionUidHelper.cacheUids(uids);

        // Log create_new_collection event
        CreateNewCollectionEvent event = new CreateNewCollectionEvent();
        event.enterFrom = enterFrom;
        event.setIsBlank(1);
        event.setPublicStatus(status);
        event.enterType = "click_profile_favorite";
        event.collectionId = response.collectionId;
        event.isNewTag = isNewTag ? 1 : 0;
        event.setCollectionType(status);
        event.enterMethod = "profile_add";
        event.collectionId = response.collectionId;
        event.collectionName = collectionName;
        // Copied only when present, so otherwise the event keeps its null default and onBuild
        // omits the key.
        String favouriteEnterMethod = fragment.getPageParams().favouriteEnterMethod;
        if (favouriteEnterMethod != null) {
            event.favouriteEnterMethod = favouriteEnterMethod;
        }
        event.buildAsync();

        // Open the page for adding videos to the new collection
        String collectionId = response.collectionId;
        // The event above keeps the raw id; only the route swaps null for an empty string.
        if (collectionId == null) collectionId = "";

        SmartRoute route = SmartRouter.buildRoute(activity,
                "aweme://favorite/videos/collections/add/video");
        route.withParam("collectionId", collectionId);
        route.withParam("collectionName", collectionName);
        // Passed to the route even when null, unlike the guarded copy into the event.
        route.withParam("favourite_enter_method", fragment.getPageParams().favouriteEnterMethod);
        route.withParam("enterMethod", "create_collection");
        route.withParam("enter_from", fragment.getPageParams().enterFrom);
        route.withParam("collection_status", status);
        // A null uid list stays null instead of becoming an empty array.
        route.withParam("collaborative_uid", uids != null ? uids.toArray(new String[0]) : null);
        route.open();

        // Post CollectionMoveEvent
        EventBus2.post(new CollectionMoveEvent(request, "create_collection"));

        TraceLogger.end("CollectionListFragmentForMineProfile@346.onClickViewHolderToCreateCollection$createCollection$1$1");
    }
}
