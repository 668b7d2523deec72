/*
 * Sets up the first two toolbar slots of the repost feed from icon models on a RepostFeedProtocol.
 * When the list is ready, slot 0 is shown with the enabled icon and slot 1 is hidden. After any
 * change, slot 0 switches to the disabled icon and slot 1 is hidden again. Because every slot is
 * read with getOrNull, short or empty lists are tolerated.
 */
package app.ui;

import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedProtocol;

import java.util.List;

public final class RepostFeedToolBarIconUpdater implements FriendsListListener {
    public final RepostFeedProtocol protocol;

    public RepostFeedToolBarIconUpdater(RepostFeedProtocol repostFeedProtocol) {
        this.protocol = repostFeedProtocol;
    }

    @Override
    public void onListReady(List<? extends ToolBarIconItem> list) {
        // Each slot is touched only when present, so a list of one item updates slot 0 and skips
        // the rest.
        ToolBarIconItem toolBarIconItem = (ToolBarIconItem) CollectionUtils.getOrNull(0, list);
        if (toolBarIconItem != null) {
            toolBarIconItem.setVisible(true);
        }
        ToolBarIconItem toolBarIconItem2 = (ToolBarIconItem) CollectionUtils.getOrNull(0, list);
        if (toolBarIconItem2 != null) {
            toolBarIconItem2.setIconModel(this.protocol.enabledIconModel);
        }
        ToolBarIconItem toolBarIconItem3 = (ToolBarIconItem) CollectionUtils.getOrNull(1, list);
        if (toolBarIconItem3 != null) {
            toolBarIconItem3.setVisible(false);
        }
    }

    @Override
    public void onListChanged(List<? extends ToolBarIconItem> list) {
        // On change, only slot 0's icon model is replaced; its visibility is left as it was.
        ToolBarIconItem toolBarIconItem = (ToolBarIconItem) CollectionUtils.getOrNull(0, list);
        if (toolBarIconItem != null) {
            toolBarIconItem.setIconModel(this.protocol.disabledIconModel);
        }
        ToolBarIconItem toolBarIconItem2 = (ToolBarIconItem) CollectionUtils.getOrNull(1, list);
        if (toolBarIconItem2 != null) {
            toolBarIconItem2.setVisible(false);
        }
    }
}
