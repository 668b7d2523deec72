/*
 * The AB-roll container slot takes its component type from a new AbRollPolicy, and it repeats that
 * policy's story-type check directly instead of calling the policy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AbRollSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new AbRollPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // The cast requires data to be a VideoItemParams, or it throws ClassCastException; state
        // is ignored.
        VideoItemParams params = (VideoItemParams) data;
        return StoryFeedHelper.isStoryType180(params.getAweme());
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_two_priority_two_container_abroll";
    }
}
