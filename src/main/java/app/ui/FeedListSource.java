/*
 * Produces one value for an RxJava-style emitter, chosen by classId. Case 0 asks the draft service
 * how many normal drafts match an effect id, emits the count and completes. Case 1 loads a user's
 * cached profile video list and drops items through the story cache filter. It then runs the cache
 * manager's item processing, merges in videos that are still publishing, and emits the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import java.util.ArrayList;
import java.util.List;

public class FeedListSource implements _03aq {
    /**
     * 0 runs the draft count with a StickerPropModel owner, 1 runs the feed list with a
     * ProfileAwemeModel owner, and other values do nothing.
     */
    public final int classId;
    public Object owner;
    public String id;

    public static final void fetchDraftCount(FeedListSource obj, _03sK emitter) {
        int queryDraftCount;
        StickerPropModel stickerPropModel = (StickerPropModel) obj.owner;
        String str = obj.id;
        stickerPropModel.getClass();
        TraceLogger.begin("StickerPropAwemeModel@a55.fetchList2$2L");
        // The model keeps the effect id for later use before the query runs.
        stickerPropModel.effectId = str;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        if (!arrayList.isEmpty()) {
            // Queries NORMAL drafts whose EFFECT subtype matches the id under the LIKE condition.
            DraftsInfoQueryParams draftsInfoQueryParams = new DraftsInfoQueryParams(DraftType.NORMAL, new DraftSubTypeQueryParam(DraftSubType.EFFECT, arrayList, QueryCondition.LIKE));
            queryDraftCount = ServiceManager.get().getService(IExternalService.class).draftService().queryDraftCount(draftsInfoQueryParams);
        } else {
            queryDraftCount = 0;
        }
        // If the subscriber has already disposed, the count is dropped and onComplete is not sent.
        if (!emitter.isDisposed()) {
            emitter.onNext(Integer.valueOf(queryDraftCount));
            emitter.onComplete();
        }
        TraceLogger.end("StickerPropAwemeModel@a55.fetchList2$2L");
    }

    public static final void fetchFeedList(FeedListSource obj, _03sK emitter) {
        FeedItemList feedItemList;
        ProfileAwemeModel profileAwemeModel = (ProfileAwemeModel) obj.owner;
        String str = obj.id;
        profileAwemeModel.getClass();
        if (QuinaryFeatureFlags.isEnabled()) {
            Object obj2 = ProfileAwemeCache.lock;
            feedItemList = ProfileAwemeCacheManager.readFeedList(str);
        } else {
            feedItemList = profileAwemeModel.readCache(str);
        }
        // A missing cache becomes an empty list, so onNext always gets a non-null FeedItemList.
        if (feedItemList == null) {
            feedItemList = new FeedItemList();
        }
        if (feedItemList.getItems() != null) {
            // The story cache returns a filtered list that replaces the items; this runs only when
            // items exist.
            feedItemList.setItems(StoryServiceDelegate.instance.getStoryCache().filterItems(feedItemList.getItems()));
        }
        feedItemList.dataUserId = str;
        // The emitted list is marked with hasMore 0, whatever the cached value was.
        feedItemList.hasMore = 0;
        List<Aweme> items = feedItemList.getItems();
        Object obj3 = ProfileAwemeCache.lock;
        ProfileAwemeCacheManager.processItems(items);
        // The same flag that chose the cache read also chooses where the publishing videos come
        // from, so both steps use one source.
        if (QuinaryFeatureFlags.isEnabled()) {
            ProfileAwemeCacheManager.addPublishingAwemes(str, feedItemList.getItems());
        } else {
            profileAwemeModel.appendPublishingAwemes(feedItemList.getItems());
        }
        emitter.onNext(feedItemList);
    }

    @Override // X._03aq
    public final void subscribe(_03sK emitter) {
        switch (this.classId) {
            case 0:
                fetchDraftCount((FeedListSource) this, emitter);
                return;
            case 1:
                fetchFeedList((FeedListSource) this, emitter);
                return;
            default:
                return;
        }
    }

    public FeedListSource(Object obj, String str, int i) {
        this.classId = i;
        this.owner = obj;
        this.id = str;
    }
}
