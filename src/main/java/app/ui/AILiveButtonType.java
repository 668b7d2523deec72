/*
 * Rule mapping the AI-live button to StoryAILiveButtonComponent; it applies to the same items as
 * AILiveButtonFactory, since both call AiLiveAnchorKt.isAiLiveAvailable.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.ailive.StoryAILiveButtonComponent;

public final class AILiveButtonType implements StoryComponentRule {
    public static final int ORDER = 0;

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryAILiveButtonComponent.class);
    }

    @Override
    public final boolean matches(final VideoItemParams videoItemParams, final CellContextState cellContextState) {
        // The cell context state does not affect the result.
        return AiLiveAnchorKt.isAiLiveAvailable(videoItemParams);
    }
}
