/*
 * Lets a skylight view run without a real data source. Feed responses pass through unchanged, and
 * scheduling returns an empty job while dropping the task, so the task is never run here.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SkylightViewCallbacks implementation whose callbacks do nothing; hasItem reports false
 * and hasMore reports true.
 */
public final class NoOpStoryFeedListener implements SkylightViewCallbacks {
    /**
     * Both the delay and the task are ignored, and the returned job comes from
     * JobCanceller2.emptyJob.
     */
    @Override
    public final Job2 scheduleTask(long delay, Function0<Unit> task) {
        return JobCanceller2.emptyJob();
    }

    @Override
    public final void onGroupUpdated(String groupId, String info) {
    }

    @Override
    public final void onUserAction(String groupId, String source, ActionType13 actionType, User user) {
    }

    @Override
    public final void onUserUpdated(int position, User user, String source) {
    }

    @Override
    public final boolean hasItem(String id) {
        return false;
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    /**
     * Returns the same response object it received, not a copy.
     */
    @Override
    public final StoryGetFeedByPageResponse handleStoryResponse(StoryGetFeedByPageResponse response) {
        return response;
    }

    @Override
    public final void setItemState(int state, String id) {
    }
}
