/*
 * Sends every StoryListManager call to a store chosen at call time: RemoteStoryStore when
 * CelebrationFeatureCheck is enabled, otherwise NoOpStoryService. No store is cached. If the
 * flag's value changes, later calls go to the other store, and data written through one store is
 * not read back through the other.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.List;

import kotlin.Pair;

public final class AwemeFactory implements StoryListManager {
    /**
     * Shared instance with no state of its own; all data lives in whichever store getStore
     * returns.
     */
    public static final AwemeFactory INSTANCE = new AwemeFactory();

    @Override
    public void updateAweme(Aweme aweme, String itemId, boolean notify) {
        getStore().updateAweme(aweme, itemId, notify);
    }

    @Override
    public Aweme getAwemeById(String itemId) {
        return getStore().getAwemeById(itemId);
    }

    @Override
    public void removeStory(String itemId) {
        getStore().removeStory(itemId);
    }

    @Override
    public void updateFollowStatus(FollowStatus followStatus) {
        getStore().updateFollowStatus(followStatus);
    }

    @Override
    public Aweme getCurrentAweme() {
        return getStore().getCurrentAweme();
    }

    @Override
    public void putUserStory(String userId, UserStory userStory) {
        getStore().putUserStory(userId, userStory);
    }

    @Override
    public void updateStoryStatus(String itemId, String value) {
        getStore().updateStoryStatus(itemId, value);
    }

    @Override
    public TimerObservable<Aweme> observeAweme(String itemId, boolean refresh) {
        // The returned observable belongs to the store selected at the moment of this call.
        return getStore().observeAweme(itemId, refresh);
    }

    @Override
    public TimerObservable<Pair<Aweme, Integer>> getStoryPosition(String itemId) {
        return getStore().getStoryPosition(itemId);
    }

    @Override
    public void clear() {
        getStore().clear();
    }

    @Override
    public void updateStories(List list, String currentUid, List list2, boolean isStoryTab) {
        getStore().updateStories(list, currentUid, list2, isStoryTab);
    }

    /**
     * Checked on every call, so each delegating method may reach a different store than the call
     * before it.
     */
    public static StoryListManager getStore() {
        if (CelebrationFeatureCheck.isEnabled()) {
            return RemoteStoryStore.INSTANCE;
        }
        return NoOpStoryService.instance;
    }
}
