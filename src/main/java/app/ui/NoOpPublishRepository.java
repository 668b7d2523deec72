/*
 * A StoryPublishCallbackBase that keeps no state and does no work: every mutator is empty and
 * every query returns a fixed answer. Callers see nothing publishing, no pending tasks and
 * publishing refused. The answers are not uniform, though. The aweme list getters return an empty
 * list, while getPublishItems, getDraft, getItem and getItemAction return null, so callers must
 * null-check those.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;

public final class NoOpPublishRepository implements StoryPublishCallbackBase {
    @Override
    public void addCallback(Object tag, PublishEventListener publishEventListener) {
    }

    @Override
    public boolean canPublish(PublishModel publishModel) {
        return false;
    }

    @Override
    public void cancel(String itemId) {
    }

    @Override
    public StoryDraft getDraft() {
        return null;
    }

    @Override
    public List<Aweme> getDraftAwemes() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public StoryPublishScheduleInfo getItem(String itemId) {
        return null;
    }

    @Override
    public ItemAction2 getItemAction(String itemId) {
        return null;
    }

    @Override
    public List<StoryPublishScheduleInfo> getPublishItems() {
        return null;
    }

    @Override
    public List<Aweme> getPublishingAwemes() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public int getStoryProgress(UserStory userStory) {
        return 0;
    }

    @Override
    public PublishState3 getState(String itemId) {
        return PublishState3.UPLOADING;
    }

    @Override
    public boolean hasPendingTasks() {
        return false;
    }

    @Override
    public void init(Context context, CoroutineScope2 coroutineScope2) {
    }

    @Override
    public boolean isPublishing() {
        return false;
    }

    @Override
    public void removeItem(String itemId) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setSuspended(String itemId, boolean suspended) {
    }
}
