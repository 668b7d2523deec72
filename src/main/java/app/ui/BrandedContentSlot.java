/*
 * The branded content container slot takes its component type from AdSettingPolicy, and its match
 * repeats that policy's non-empty ad setting check instead of calling the policy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class BrandedContentSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new AdSettingPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // state is ignored, and data must be a VideoItemParams or the cast throws.
        VideoItemParams params = (VideoItemParams) data;
        return StringChecks.isNotEmpty(AdUtils2.getAdSettingValue(params.getAweme()));
    }

    @Override
    public final String getContainerId() {
        return "top_story_center_row_three_container_branded_content";
    }
}
