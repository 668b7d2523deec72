/*
 * Runs one of four edits to a user's cached profile video list when subscribed, chosen by classId.
 * Case 0 writes a ready FeedItemList through the owning fragment's presenter model. Cases 1 to 3
 * read the list, change it in memory and write it back, all through a ProfileAwemeModel. Cases 1
 * and 2 remove one or several videos. Case 3 puts a video at the front. The payload and owner
 * types change with classId, so the constructor arguments must match the id that is chosen.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class AwemeListUpdateSource implements _03aq {
    /**
     * Selects the branch in subscribe: 0 save, 1 remove one, 2 remove several, 3 insert; any other
     * value does nothing.
     */
    public final int classId;
    /**
     * An AwemeListFragmentImpl for case 0 and a ProfileAwemeModel for cases 1 to 3; a wrong type
     * fails with ClassCastException when subscribed.
     */
    public Object owner;
    /**
     * A FeedItemList for case 0, an Aweme for cases 1 and 3, and a Collection of Aweme for case 2.
     */
    public Object payload;
    public String userId;

    public static final void saveFeedItemList(AwemeListUpdateSource obj, _03sK emitter) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) obj.owner;
        FeedItemList feedItemList = (FeedItemList) obj.payload;
        String str = obj.userId;
        // getClass throws NullPointerException here if owner is null, before the trace section
        // opens.
        awemeListFragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.onUserStoryDeleted$1L");
        ((ProfileAwemeModel) awemeListFragmentImpl.feedPresenter.model).saveCache(feedItemList, str);
        TraceLogger.end("AwemeListFragmentImpl@a373.onUserStoryDeleted$1L");
    }

    @Override // X._03aq
    public final void subscribe(_03sK emitter) {
        switch (this.classId) {
            case 0:
                saveFeedItemList((AwemeListUpdateSource) this, emitter);
                return;
            case 1:
                filterAweme((AwemeListUpdateSource) this, emitter);
                return;
            case 2:
                filterAwemes((AwemeListUpdateSource) this, emitter);
                return;
            case 3:
                insertAweme((AwemeListUpdateSource) this, emitter);
                return;
            default:
                return;
        }
    }

    public AwemeListUpdateSource(Object obj, Object obj2, String str, int i) {
        this.classId = i;
        this.owner = obj;
        this.payload = obj2;
        this.userId = str;
    }

    public static final void filterAweme(AwemeListUpdateSource obj, _03sK emitter) {
        FeedItemList feedItemList;
        ProfileAwemeModel profileAwemeModel = (ProfileAwemeModel) obj.owner;
        String str = obj.userId;
        Aweme aweme = (Aweme) obj.payload;
        profileAwemeModel.getClass();
        // With the flag on, the list is read through ProfileAwemeCacheManager; with it off,
        // through the model's own readCache. Both use userId as the key.
        if (QuinaryFeatureFlags.isEnabled()) {
            Object obj2 = ProfileAwemeCache.lock;
            feedItemList = ProfileAwemeCacheManager.readFeedList(str);
        } else {
            feedItemList = profileAwemeModel.readCache(str);
        }
        // If nothing is cached, or the list has no items, nothing is removed and nothing is saved.
        if (feedItemList != null && feedItemList.getItems() != null) {
            // The removal changes the cached items list in place, so the save below writes the
            // shortened list.
            AwemeFilter5.removeAweme(feedItemList.getItems(), aweme, null);
            profileAwemeModel.saveCache(feedItemList, str);
        }
    }

    public static final void filterAwemes(AwemeListUpdateSource obj, _03sK emitter) {
        FeedItemList feedItemList;
        ProfileAwemeModel profileAwemeModel = (ProfileAwemeModel) obj.owner;
        String str = obj.userId;
        Collection collection = (Collection) obj.payload;
        profileAwemeModel.getClass();
        if (QuinaryFeatureFlags.isEnabled()) {
            Object obj2 = ProfileAwemeCache.lock;
            feedItemList = ProfileAwemeCacheManager.readFeedList(str);
        } else {
            feedItemList = profileAwemeModel.readCache(str);
        }
        if (feedItemList != null && feedItemList.getItems() != null) {
            // Each video is removed in turn, and the cache is saved once after the loop; an empty
            // collection still causes one save of the unchanged list.
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                AwemeFilter5.removeAweme(feedItemList.getItems(), (Aweme) it.next(), null);
            }
            profileAwemeModel.saveCache(feedItemList, str);
        }
    }

    public static final void insertAweme(AwemeListUpdateSource obj, _03sK emitter) {
        FeedItemList feedItemList;
        ProfileAwemeModel profileAwemeModel = (ProfileAwemeModel) obj.owner;
        String str = obj.userId;
        Aweme aweme = (Aweme) obj.payload;
        profileAwemeModel.getClass();
        if (QuinaryFeatureFlags.isEnabled()) {
            Object obj2 = ProfileAwemeCache.lock;
            feedItemList = ProfileAwemeCacheManager.readFeedList(str);
        } else {
            feedItemList = profileAwemeModel.readCache(str);
        }
        // With nothing cached, a new list is built, so the insert always has a list to add to; for
        // example, an empty cache ends up saved as a one-item list.
        if (feedItemList == null) {
            feedItemList = new FeedItemList();
        }
        if (feedItemList.getItems() == null) {
            feedItemList.setItems(new ArrayList<>(1));
        }
        // Stamps the owner id on the list, including one built from scratch.
        feedItemList.dataUserId = str;
        // Index 0 puts the new video ahead of every cached one.
        ListProtector.add(feedItemList.getItems(), 0, aweme);
        profileAwemeModel.saveCache(feedItemList, str);
    }
}
