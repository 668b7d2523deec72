/*
 * Describes the bottom story button slot for the ABRoll button: it matches items whose aweme
 * passes StoryFeedHelper.isTikTokStoryType180, and takes its component type from ABRollButtonSpec
 * and its container from ShareToStoryContainerFactory.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AbRollButtonFactory extends AssemNode {

    @Override
    public final boolean matches(final Object obj, final Object obj2) {
        // obj must be a VideoItemParams or the cast throws; obj2 is ignored.
        return StoryFeedHelper.isTikTokStoryType180(((VideoItemParams) obj).getAweme());
    }

    @Override
    public final String getContainerId() {
        return "bottom_story_button_container_abroll";
    }

    @Override
    public final AssemType<?> getComponentType() {
        return new ABRollButtonSpec().getType();
    }

    @Override
    public final ViewGroup createContainer(Context context) {
        return ShareToStoryContainerFactory.createContainer(context);
    }
}
