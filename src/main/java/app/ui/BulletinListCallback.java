/*
 * Callbacks a bulletin list owner provides: its list state resolver, handling of fetched bulletin
 * events with a string map, and replacing one item with another for an update type.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEvent;

import java.util.List;
import java.util.Map;

public interface BulletinListCallback {
    BulletinKeyResolver getListState();

    void handleFetchEvents(List<BulletinFetchEvent> list, Map<String, String> map);

    void replaceItem(BulletinBaseItem chatItem, BulletinBaseItem chatItem2, BulletinUpdateType bulletinUpdateType);
}
