/*
 * Runs after a video is added to a collection from the quick favorite bubble. It notifies the
 * collection service, then builds two log events from the chosen CollectionDetail and the response
 * id, and finally posts a move event. The detail and the video must be non-null, because their
 * fields are read without checks; only the nullable status, state and type are guarded.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Handles the response of adding a video to a collection from the quick favorite bubble: notifies
 * the collection service and logs both the collection creation and the added video.
 */
public final class QuickFavoriteDetailConsumer<T> implements Consumer2 {

    public final boolean isPublic;
    public final CollectionDetail detail;
    public final Aweme aweme;
    public final String enterFrom;

    public QuickFavoriteDetailConsumer(boolean isPublic, CollectionDetail detail,
            Aweme aweme, String enterFrom) {
        this.isPublic = isPublic;
        this.detail = detail;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("QuickFavoriteManager@2914.collectionDetailClick$2$ignore$1");

        CollectionManageResponse response = (CollectionManageResponse) obj;

        // The service is told first, before either log event is built.
        CollectionServiceHolder.getService().onVideoAddToCollection(
                isPublic, response.collectionId, detail.name, "1", aweme.getAid());

        CreateNewCollectionEvent createEvent = new CreateNewCollectionEvent();
        createEvent.enterFrom = enterFrom;
        createEvent.setIsBlank(0);

        CollectionDetail.Status detailStatus = detail.status;
        // A null status or state counts as 0, which logs public_status off; a state of 3 logs on.
        int privateStatus = (detailStatus != null && detailStatus.state != null)
                ? detailStatus.state.intValue() : 0;
        createEvent.setPublicStatus(privateStatus);
        createEvent.enterMethod = "click_bubble";
        createEvent.groupId = aweme.getAid();
        createEvent.collectionId = response.collectionId;
        createEvent.collectionName = detail.name;

        Integer type = detail.type;
        // A null type stays null here, and onBuild then writes system_collection_type "0". A type
        // of 2 would be logged as "2".
        createEvent.systemCollectionType = type != null ? type.toString() : null;
        CollectionDetail.Status status2 = detail.status;
        createEvent.setCollectionType(status2 != null ? status2.state : null);
        createEvent.buildAsync();

        CollectionAddVideosEvent addEvent = new CollectionAddVideosEvent();
        addEvent.enterFrom = enterFrom;
        addEvent.enterMethod = "click_bubble";
        addEvent.groupIdList = aweme.getAid();
        addEvent.videoCount = 1;
        addEvent.collectionId = response.collectionId;
        addEvent.collectionName = detail.name;

        Integer type2 = detail.type;
        addEvent.systemCollectionType = type2 != null ? type2.toString() : null;
        CollectionDetail.Status status3 = detail.status;
        // This setter accepts a null state directly and maps it to off, so no fallback to 0 is
        // needed here.
        addEvent.setPublicStatus(status3 != null ? status3.state : null);
        CollectionDetail.Status status4 = detail.status;
        addEvent.collectionType = CollectionTypeMapper.toCollectionType(
                status4 != null ? status4.state : null);
        addEvent.buildAsync();

        // The posted request is newly built rather than taken from this click, and the event
        // carries no source string.
        EventBus2.post(new CollectionMoveEvent(new CollectionManageRequest(1, null, null,
                null, null, null, null, null, null, null, null, null), null));

        TraceLogger.end("QuickFavoriteManager@2914.collectionDetailClick$2$ignore$1");
    }
}
