/*
 * Runs once a create-collection request succeeds; the response supplies the new collection id.
 * That id is logged with fixed chat-settings source values and then used to route to the
 * add-videos page. The steps run in a fixed order: uids are cached, the event is built, the page
 * opens, and a move event carrying the original request is posted last. Every input except the
 * response comes from the constructor.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListFragment;

import java.util.List;

/**
 * Handles the response of creating a collection from the collaborative collection list: logs the
 * creation and opens the page for adding videos to the new collection.
 */
public final class CollaborativeCollectionAddConsumer<T> implements Consumer2 {

    public final List<String> uids;
    /**
     * Collection visibility code. A value of 3 is logged as public_status on, and the same value
     * feeds collection_type and the collection_status route parameter.
     */
    public final int status;
    public final String name;
    public final boolean isNewTag;
    public final HostActivity activity;
    public final CollaborativeCollectionListFragment fragment;
    public final CollectionManageRequest request;

    public CollaborativeCollectionAddConsumer(List<String> uids, int status, String name, boolean isNewTag,
            HostActivity activity, CollaborativeCollectionListFragment fragment,
            CollectionManageRequest request) {
        this.uids = uids;
        this.status = status;
        this.name = name;
        this.isNewTag = isNewTag;
        this.activity = activity;
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CollaborativeCollectionListFragment@c872.onClickViewHolderToCreateCollection$createCollection$1$1");

        // The argument must be a CollectionManageResponse; any other type throws
        // ClassCastException here.
        CollectionManageResponse response = (CollectionManageResponse) obj;

        // uids cache
        CollectionUidHelper.cacheUids(uids);

        // Log create_new_collection event
        CreateNewCollectionEvent event = new CreateNewCollectionEvent();
        event.enterFrom = "chat_settings";
        // This entry point always logs is_blank as "1".
        event.setIsBlank(1);
        event.setPublicStatus(status);
        event.enterType = "click_chat_setting";
        event.enterMethod = "click_chat_setting";
        event.collectionId = response.collectionId;
        event.collectionName = name;
        event.isNewTag = isNewTag ? 1 : 0;
        event.setCollectionType(status);
        event.buildAsync();

        // Open the page for adding videos to the new collection
        String collectionId = response.collectionId;
        // Only the route gets this empty-string fallback. The event above already took the raw id,
        // which may be null.
        if (collectionId == null) collectionId = "";

        SmartRoute route = SmartRouter.buildRoute(activity,
                "aweme://favorite/videos/collections/add/video");
        route.withParam("collectionId", collectionId);
        route.withParam("collectionName", name);
        route.withParam("enterMethod", "create_collection");
        // The route's enter_from comes from the fragment's page params, not from the fixed
        // chat_settings value logged above.
        route.withParam("enter_from", fragment.getPageParams().enterFrom);
        route.withParam("collection_status", status);
        // A null uid list is passed on as null rather than as an empty array.
        route.withParam("collaborative_uid", uids != null ? uids.toArray(new String[0]) : null);
        route.open();

        // Post CollectionMoveEvent
        EventBus2.post(new CollectionMoveEvent(request, "create_collection"));

        TraceLogger.end("CollaborativeCollectionListFragment@c872.onClickViewHolderToCreateCollection$createCollection$1$1");
    }
}
