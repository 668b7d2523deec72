/*
 * The relation label container slot takes its component type from RelationLabelPolicy and calls
 * the same checker directly for matching.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class RelationLabelSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new RelationLabelPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // data must be a VideoItemParams or the cast throws; state is unused.
        VideoItemParams params = (VideoItemParams) data;
        return RelationLabelChecker.canShowLabel(params);
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_two_priority_zero_container_relation_label";
    }
}
