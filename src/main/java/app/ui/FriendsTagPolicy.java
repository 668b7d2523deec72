/*
 * A story component rule that matches when PrivateV2Checker.canShowFriendsTag accepts the item,
 * and supplies the StoryAudienceTagComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.StoryAudienceTagComponent;

public final class FriendsTagPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // ctx is ignored; only the video item params are checked.
        return PrivateV2Checker.canShowFriendsTag(data);
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryAudienceTagComponent.class);
    }
}
