/*
 * Adapts a MultiHostFeedHandler to the invite data provider interface. Every call reads the
 * handler's package data and linked-user map again rather than caching them. Missing package data
 * gives 0 for the start and end times and null for the data channel. Items come from a snapshot of
 * the concurrent map's values: the current item is looked up by the handler's current key, and the
 * next item is the first other item in that snapshot.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiHostInviteDataSource implements InviteDataProvider {
    public final MultiHostFeedHandler source;

    public MultiHostInviteDataSource(MultiHostFeedHandler source) {
        this.source = source;
    }

    @Override
    public final long getStartTime() {
        final LinkMicFeedPackageData packageData = this.source.packageData;
        // A null package or a null time both end up as 0 instead of failing when unboxed.
        Long value = packageData != null
                ? packageData.startTime
                : null;
        if (value == null) {
            value = 0L;
        }
        return value;
    }

    @Override
    public final long getEndTime() {
        final LinkMicFeedPackageData feedPackageData = this.source.packageData;
        Long endTime = feedPackageData != null
                ? feedPackageData.endTime
                : null;
        if (endTime == null) {
            endTime = 0L;
        }
        return endTime;
    }

    @Override
    public final DataChannel getDataChannel() {
        // Walks package data, then its widget, then the widget's channel; a null at either step
        // returns null.
        final LinkMicFeedPackageData packageData = this.source.packageData;
        final LiveWidget liveWidget = packageData != null
                ? packageData.liveWidget
                : null;
        return liveWidget != null
                ? liveWidget.dataChannel
                : null;
    }

    @Override
    public final InviteItem2 getNextItem() {
        final List<InviteItem2> itemList = getItems();

        InviteItem2 nextItem = null;
        // With no current item, the first item is returned; if the current item is the only one,
        // the result is null. Order follows the map's enumeration, not insertion. Example: with
        // items A and B and A current, B is returned.
        for (InviteItem2 item : itemList) {
            // 遍历、筛选除了当前InviteItem之外的第一个InviteItem
            final InviteItem2 currentItem = getCurrentItem();
            if (currentItem == null || item.id != currentItem.id) {
                nextItem = item;
                break;
            }
        }
        return nextItem;
    }

    @Override
    public final InviteItem2 getCurrentItem() {
        final ConcurrentHashMap<String, InviteItem2> items = this.source.linkedUsers;
        final String k = source.currentKey;

        // A null current key is swapped out because ConcurrentHashMap.get throws on a null key.
        final String key = k != null
                ? k
                : "";

        return items.get(key);
    }

    @Override
    public final InviteItem2 getItemByKey(String key) {
        // The key must not be null, because ConcurrentHashMap.get rejects null keys.
        return this.source.linkedUsers.get(key);
    }

    @Override
    public final long getLinkRoomId() {
        // Cross-room arch returns the cross-room link id, and any other arch type returns the
        // channel id.
        return this.source.linkerArchType == RoomArchType.CROSS_ROOM_ARCH.getType()
                ? this.source.crossRoomLinkId
                : this.source.channelId;
    }

    @Override
    public final List<InviteItem2> getItems() {
        // Collections.list copies the values into a new ArrayList, so callers get a snapshot that
        // later map changes do not affect.
        return Collections.list(this.source.linkedUsers.elements());
    }
}
