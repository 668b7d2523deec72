/*
 * Event object carrying a batch of bulletin items with their create infos, extra strings, a
 * timestamp and a notify flag. post and postSticky hand it to EventDispatcher and return it, so a
 * caller can chain them.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.SingleBulletinItemCreateInfo;
import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.List;
import java.util.Map;

public final class BulletinBatchEvent implements IEvent {
    public final List<SingleBulletinItemCreateInfo> createInfos;
    public final Map<String, String> extras;
    public final List<BulletinBaseItem> items;
    public final boolean notifyUser;
    public final long timestamp;

    /**
     * Stores the lists and map as given, without copying them, so later changes made by the caller
     * show through.
     */
    public BulletinBatchEvent(long timestamp, List createInfos, List items, Map map, boolean notifyUser) {
        this.timestamp = timestamp;
        this.createInfos = createInfos;
        this.items = items;
        this.extras = map;
        this.notifyUser = notifyUser;
    }

    @Override
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }
}
