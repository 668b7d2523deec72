/*
 * The AIGC label container slot takes its component type from AigcLabelPolicy, and its match calls
 * the same AigcLabelChecker.canTrigger, so both paths agree.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AigcLabelSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new AigcLabelPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // data must be a VideoItemParams; state is not consulted.
        VideoItemParams params = (VideoItemParams) data;
        return AigcLabelChecker.canTrigger(params);
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_three_container_aigc";
    }
}
