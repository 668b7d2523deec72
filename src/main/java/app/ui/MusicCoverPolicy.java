/*
 * A story component rule that matches when MusicInfoChecker.hasMusicInfo accepts the item, and
 * supplies the StoryMusicCoverComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.music.StoryMusicCoverComponent;

public final class MusicCoverPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // ctx has no effect; the same check drives MusicButtonSlot.
        return MusicInfoChecker.hasMusicInfo(data);
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryMusicCoverComponent.class);
    }
}
