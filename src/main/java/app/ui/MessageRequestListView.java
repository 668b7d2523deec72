/*
 * List view contract: reports its page tag and renders ListItemData through an ArchiveController
 * with a refresh flag and source.
 */
package app.ui;

import java.util.List;

public interface MessageRequestListView extends ChatEvent {

    public String getPageTag();

    public void renderList(
        ArchiveController controller,
        List<? extends ListItemData> data,
        boolean isRefresh,
        String source
    );

}
