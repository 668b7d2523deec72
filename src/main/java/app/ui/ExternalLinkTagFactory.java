/*
 * Story component spec for the P2 external link tag. getType builds the host type reflectively
 * from StoryExternalLinkComponent, and LinkTagPriorityContainer reuses that type for its
 * container.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2.StoryExternalLinkComponent;

/**
 * P2: external link
 */
public final class ExternalLinkTagFactory implements StoryComponentSpec {

    public static final int PRIORITY = 0;

    @Override
    public boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        ExternalLinkChecker.check(videoItemParams);
        return true;
    }

    @Override
    public AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        // Nothing is cached here, so each call asks ReflectionFactory again for the type.
        return ReflectionFactory.createType(StoryExternalLinkComponent.class);
    }
}
