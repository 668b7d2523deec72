/*
 * Extends BulletinViewHolder3 with a callback for each bound bulletin item, flagged by load-more
 * and diff origin, and one for list updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

public interface BulletinItemCallback extends BulletinViewHolder3 {
    void onItemBound(BulletinBaseItem bulletinBaseItem, boolean isLoadingMore, boolean isFromDiff, String str);

    void onItemsUpdated();
}
