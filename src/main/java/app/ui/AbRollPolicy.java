/*
 * A story component rule that matches when StoryFeedHelper.isStoryType180 accepts the item's
 * aweme. It supplies the StoryABRollTopAreaComponent assem type, resolved through
 * ReflectionFactoryHolder.paramAssemType.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2.StoryABRollTopAreaComponent;

public final class AbRollPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // Only the data decides the result; ctx is not read.
        return StoryFeedHelper.isStoryType180(data.getAweme());
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryABRollTopAreaComponent.class);
    }
}
