/*
 * Story component spec that binds the AI theater button component and selects it whenever the AI
 * theater check reports the item as visible.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.aitheater.StoryAiTheaterButtonComponent;

public final class AiTheaterButtonSpec implements StoryComponentSpec {

    public static final int STABLE = 0;

    @Override // app.ui.StoryComponentSpec
    public final AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        // AnchorFilter.typeOf turns the component class into the AssemHost handle the spec
        // interface expects.
        return AnchorFilter.typeOf(StoryAiTheaterButtonComponent.class);
    }

    @Override // app.ui.StoryComponentSpec
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is ignored; JoinCastContainer reuses this same visibility check for its
        // container.
        return AITheaterUtils.isAITheaterVisible(videoItemParams);
    }
}
