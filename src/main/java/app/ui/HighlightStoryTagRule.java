/*
 * A story component rule that selects HighlightStoryTagComponent for items that FeedStoryUtils
 * classifies as story top-list items. StoryBottomButtonRule negates the same test, so for the same
 * inputs exactly one of the two rules matches.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.HighlightStoryTagComponent;

public final class HighlightStoryTagRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(HighlightStoryTagComponent.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        return FeedStoryUtils.isStoryTopListItem(videoItemParams, cellContextState);
    }
}
