/*
 * Supplies the favorites tab for collected add-yours topics and keeps its collected count in step
 * with topic events. The constructor builds the tab item with a localized title and fixed keys,
 * and getTab returns it. onCollectEvent runs on the main thread and reacts only to COLLECT
 * actions. A collect status of 0 resets the shared count through CollectTabBase, a status of 1
 * adds one to it, and any other status is ignored.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;
import com.ss.android.ugc.tiktok.addyours.service.AddYoursServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.ThreadMode;

public final class AddYoursCollectionTab extends CollectTabBase {
    public final FavoriteTabItemV2 tabItem;

    @Override
    public final FavoriteTabItemV2 getTab() {
        return this.tabItem;
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public final void onCollectEvent(TopicUpdatedEvent topicUpdatedEvent) {
        if (topicUpdatedEvent.action == TopicAction.COLLECT) {
            int collectStatus = topicUpdatedEvent.topic.getCollectStatus();
            if (collectStatus == 0) {
                CollectTabBase.resetCollectCount(this.count);
            } else if (collectStatus == 1) {
                CollectTabBase.updateCollectCount(this.count, 1);
            }
        }
    }

    public AddYoursCollectionTab(Context context) {
        this.tabItem = new FavoriteTabItemV2(new AddYoursServiceImpl.AddYoursCollectionListPageData(), context.getString(R.string.cd5), "add_yours", "questions");
    }
}
