/*
 * IStoryFriendsService implementation in which every method returns null, so a caller gets null
 * for the viewer entrance pair, the toolbar assem and the toolbar view generator.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.story.friends.IStoryFriendsService;

import kotlin.Pair;

public final class NoOpStoryFriendsService implements IStoryFriendsService {
    @Override
    public final Pair<AssemType<? extends UISlotAssem>, AssemType<? extends ReusedAssem<? extends PagingMarker>>> getFriendsDetailViewerEntranceAssem() {
        return null;
    }

    @Override
    public final AssemType<? extends UIContentAssem> getToolBarAssem() {
        return null;
    }

    @Override
    public final TabItem9 newStoryToolBarViewGenerator() {
        return null;
    }
}
