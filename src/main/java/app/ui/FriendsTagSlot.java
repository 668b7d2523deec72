/*
 * The friends tag container slot takes its component type from FriendsTagPolicy and repeats that
 * policy's PrivateV2Checker check for matching.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class FriendsTagSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new FriendsTagPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // data must be a VideoItemParams or the cast throws; state is unused.
        VideoItemParams params = (VideoItemParams) data;
        return PrivateV2Checker.canShowFriendsTag(params);
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_two_priority_zero_container_friends_tag";
    }
}
