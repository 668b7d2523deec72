/*
 * Supplies the hashtag favorites tab and updates its collected count from challenge collect events
 * on the main thread. It remembers the last collect status seen for each challenge by cid, so a
 * repeated event with an unchanged status is ignored. A change to status 1 adds one to the count,
 * and any other change resets it.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.ui.ChallengeCollectListFragmentData;
import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class ChallengeCollectTab extends CollectTabBase {
    /**
     * Grows with every distinct cid seen and is never cleared in this class.
     */
    public final Map<String, Integer> collectStatuses = new LinkedHashMap<>();
    public final FavoriteTabItemV2 tabItem;

    @Override
    public final FavoriteTabItemV2 getTab() {
        return this.tabItem;
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public final void onChallengeCollect(ChallengeCollectEvent challengeCollectEvent) {
        Integer num = this.collectStatuses.get(challengeCollectEvent.challenge.getCid());
        // Example: two events for the same cid with status 1 add one only once, and a later status
        // 0 for that cid resets the count.
        if (num == null || num.intValue() != challengeCollectEvent.challenge.getCollectStatus()) {
            this.collectStatuses.put(challengeCollectEvent.challenge.getCid(), Integer.valueOf(challengeCollectEvent.challenge.getCollectStatus()));
            if (challengeCollectEvent.challenge.getCollectStatus() == 1) {
                CollectTabBase.updateCollectCount(this.count, 1);
            } else {
                CollectTabBase.resetCollectCount(this.count);
            }
        }
    }

    public ChallengeCollectTab(String str, boolean z) {
        this.tabItem = new FavoriteTabItemV2(new ChallengeCollectListFragmentData(z), str, "challenge", "hashtags");
    }
}
