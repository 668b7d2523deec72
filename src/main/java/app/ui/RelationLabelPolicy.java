/*
 * A story component rule that matches when RelationLabelChecker.canShowLabel accepts the item, and
 * supplies the StoryRelationLabelInfoComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.StoryRelationLabelInfoComponent;

public final class RelationLabelPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // ctx is ignored, so the experiment, following and matched-friend checks alone decide.
        return RelationLabelChecker.canShowLabel(data);
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryRelationLabelInfoComponent.class);
    }
}
