/*
 * The music button container slot is always enabled. It matches items that pass
 * MusicInfoChecker.hasMusicInfo and takes its component type from MusicCoverPolicy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class MusicButtonSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new MusicCoverPolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // state is ignored; a data object that is not a VideoItemParams makes the cast throw.
        VideoItemParams params = (VideoItemParams) data;
        return MusicInfoChecker.hasMusicInfo(params);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getContainerId() {
        return "top_story_right_first_container_music_button";
    }
}
