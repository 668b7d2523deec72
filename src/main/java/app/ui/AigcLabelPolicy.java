/*
 * A story component rule that hands matching entirely to AigcLabelChecker.canTrigger and supplies
 * the StoryAIGCLabelComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow3.StoryAIGCLabelComponent;

public final class AigcLabelPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // Every match call also writes a log line through the checker.
        return AigcLabelChecker.canTrigger(data);
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryAIGCLabelComponent.class);
    }
}
