/*
 * Describes the bottom story button slot for the AI-live button: it matches a video item when
 * AiLiveAnchorKt reports AI live available, names its container id, and takes its component type
 * from AILiveButtonType.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AILiveButtonFactory extends AssemNode {

    @Override
    public final boolean matches(final Object obj, final Object obj2) {
        // obj must be a VideoItemParams or the cast throws; obj2 is unused.
        return AiLiveAnchorKt.isAiLiveAvailable((VideoItemParams) obj);
    }

    @Override
    public final String getContainerId() {
        return "bottom_story_button_container_try_ai_alive";
    }

    @Override
    public final AssemType<?> getComponentType() {
        return new AILiveButtonType().getType();
    }

    @Override
    public final ViewGroup createContainer(Context context) {
        return ShareToStoryContainerFactory.createContainer(context);
    }
}
