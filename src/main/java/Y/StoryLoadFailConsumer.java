/*
 * Cleans up after a failed story load for one user. Each handler removes the pending-load entry,
 * refreshes that user's stories with the stored feed source, and posts a LOAD_USER_STORY_FAIL
 * status. The two handlers differ only in their trace label, and neither reads the result passed
 * to accept.
 */
package Y;

import X.Consumer2;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel;

public class StoryLoadFailConsumer implements Consumer2 {
    public final int switchIndex;
    public Object viewModel;
    public String userId;
    public long storyId;
    public String feedSource;

    public StoryLoadFailConsumer(StoryFeedViewModel cb, String userId, long storyId, String feedSource, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = cb;
        this.userId = userId;
        this.storyId = storyId;
        this.feedSource = feedSource;
    }

    public static final void loadFail(StoryLoadFailConsumer consumer, Object result) {
        // The pending key is userId followed directly by the digits of storyId; for example,
        // userId "u1" with storyId 42 gives "u142".
        TraceLogger.begin("StoryFeedViewModel@f54f.load$2");

        ((StoryFeedViewModel) consumer.viewModel).pendingLoads.remove(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(consumer.userId).append(consumer.storyId)));
        ((StoryFeedViewModel) consumer.viewModel).refreshUserStories(consumer.userId, consumer.feedSource);
        ((StoryFeedViewModel) consumer.viewModel).postStatus(null, "LOAD_USER_STORY_FAIL");
        TraceLogger.end("StoryFeedViewModel@f54f.load$2");
    }

    public static final void loadHighlightsFail(StoryLoadFailConsumer consumer, Object result) {
        TraceLogger.begin("StoryFeedViewModel@f54f.loadHighlightsFeed$2");

        ((StoryFeedViewModel) consumer.viewModel).pendingLoads.remove(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(consumer.userId).append(consumer.storyId)));
        ((StoryFeedViewModel) consumer.viewModel).refreshUserStories(consumer.userId, consumer.feedSource);
        ((StoryFeedViewModel) consumer.viewModel).postStatus(null, "LOAD_USER_STORY_FAIL");
        TraceLogger.end("StoryFeedViewModel@f54f.loadHighlightsFeed$2");
    }

    @Override
    public final void accept(Object result) {
        // Index 0 is the ordinary load failure and 1 the highlights-feed failure; other indexes
        // are ignored.
        switch (switchIndex) {
            case 0:
                loadFail(this, result);
                return;
            case 1:
                loadHighlightsFail(this, result);
                return;
            default:
                return;
        }
    }
}
