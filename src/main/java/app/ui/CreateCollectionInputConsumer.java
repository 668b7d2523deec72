package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the response of creating a collection from the favorites pop toast's input dialog: logs
 * the creation and passes the new collection on to the pop toast.
 */
public final class CreateCollectionInputConsumer<T> implements Consumer2 {

    public final List<String> uids;
    public final Function0<Unit> callback;
    public final FeedAddToFavoritesPopToast popToast;
    public final int collectionStatus;
    public final String enterType;
    public final boolean isNewTag;
    public final String collectionName;
    public final boolean isAiName;
    public final HostActivity activity;

    public CreateCollectionInputConsumer(List<String> uids, Function0<Unit> callback,
            FeedAddToFavoritesPopToast popToast, int collectionStatus, String enterType,
            boolean isNewTag, String collectionName, boolean isAiName, HostActivity activity) {
        this.uids = uids;
        this.callback = callback;
        this.popToast = popToast;
        this.collectionStatus = collectionStatus;
        this.enterType = enterType;
        this.isNewTag = isNewTag;
        this.collectionName = collectionName;
        this.isAiName = isAiName;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // This tag must match the one passed to end at the bottom.
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.showCreateCollectionInputDialog$1$onInputConfirm$ignore$1");

        // The response must be a CollectionManageResponse; any other type fails the cast.
        CollectionManageResponse response = (CollectionManageResponse) obj;

        // Uids are cached before the event is logged and the collection is handed on.
        CollectionUidHelper.cacheUids(uids);

        // Log create_new_collection event; the enter method depends on whether a callback was given
        String enterMethod = (callback != null) ? "click_bubble" : "click_fav_button";
        CreateNewCollectionEvent event = new CreateNewCollectionEvent();
        event.enterFrom = popToast.enterFrom;
        // 0, as in the bubble flow. The list page flows pass 1.
        event.setIsBlank(0);
        // Status 3 logs "on". The same int is wrapped into the detail's Status below.
        event.setPublicStatus(collectionStatus);
        event.enterType = enterType;
        event.collectionId = response.collectionId;
        event.isNewTag = isNewTag ? 1 : 0;
        event.setCollectionType(collectionStatus);
        event.enterMethod = enterMethod;
        // The group id is the pop toast's awemeId.
        event.groupId = popToast.awemeId;
        event.collectionName = collectionName;
        event.isAiName = isAiName;
        event.buildAsync();

        // fromCreate: only set to "click_bubble_create" when a callback was given
        String fromCreate = (callback != null) ? "click_bubble_create" : null;

        // Pass the new collection's id, name and status on as a CollectionDetail
        CollectionDetail collectionDetail = new CollectionDetail(response.collectionId,
                collectionName, null,
                new CollectionDetail.Status(Integer.valueOf(collectionStatus)),
                null, null, null, null, null, null, null);
        // callback is never invoked here. It only decides enterMethod and fromCreate, so a null
        // callback gives a null fromCreate.
        popToast.handleCollectionChosen(activity, false, collectionDetail, uids, true, fromCreate);

        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.showCreateCollectionInputDialog$1$onInputConfirm$ignore$1");
    }
}
