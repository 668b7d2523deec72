/*
 * Reacts to publish events for a follow-feed fragment by showing a publish landing in the skylight
 * and marking publish state 2 as active, then clearing that mark on success; the other callbacks
 * do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment;

public final class FeedFollowPublishListener implements PublishEventListener {
    public final FeedFollowFragment fragment;

    public FeedFollowPublishListener(FeedFollowFragment feedFollowFragment) {
        this.fragment = feedFollowFragment;
    }

    @Override
    public final void onPublishStateChanged(PlayerSession5 state, String str) {
        // Restore-schedule events are ignored entirely, so neither the landing nor the publish
        // state changes for them.
        if (state == PlayerSession5.RESTORE_SCHEDULE) {
            return;
        }
        // The landing is shown only when the window model's avatar type is zero or less; the
        // publish state is updated either way.
        if (LiveFypWindowForCountryHolder.getWindowModel().avatarType <= 0) {
            SkylightServiceProvider skylightServiceProvider = SkylightServiceProvider.instance;
            // Clearing first drops any earlier publish landing before a new one is shown.
            skylightServiceProvider.getSkylightCommonService().clearLanding("publish_landing");
            // The state comparison passes true here, because restore-schedule already returned
            // above.
            skylightServiceProvider.getSkylightCommonService().showLanding(this.fragment, true, "publish_landing", 2, true, state != PlayerSession5.RESTORE_SCHEDULE, null);
        }
        SkylightServiceProvider.instance.getSkylightCommonService().updatePublishState(2, true);
    }

    @Override
    public final void onPublishProgress(float f) {
    }

    @Override
    public final void onPublishSuccess(String str, StoryPublishScheduleInfo storyPublishScheduleInfo) {
        SkylightServiceProvider.instance.getSkylightCommonService().updatePublishState(2, false);
    }

    @Override
    public final void onPublishFailed(String str) {
    }

    @Override
    public final void onPublishCancelled() {
    }

    @Override
    public final void onStoryPublishStateChanged(ItemAction2 storyPublishState, String str) {
    }

    @Override
    public final void onPublishRetry(String str) {
    }
}
