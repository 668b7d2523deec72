/*
 * The reveal opt-out container slot is always enabled. It casts data and state and hands both to a
 * new RevealOptOutPolicy, so matching follows that policy exactly.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class RevealOptOutSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new RevealOptOutPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        VideoItemParams params = (VideoItemParams) data;
        // state must be a CellContextState; the policy never reads ctx, but the cast still runs
        // and throws on any other type.
        CellContextState ctx = (CellContextState) state;
        StoryComponentRule rule = new RevealOptOutPolicy();
        return rule.matches(params, ctx);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getContainerId() {
        return "top_story_right_center_container_reveal_opt_out";
    }
}
