/*
 * View contract for an explore feed card: it binds an Aweme with its position and card metadata,
 * toggles status by group id, and takes both parents' image callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ExploreFeedView extends ImageLoadListener13, ImageRequestListener3 {
    void bindAweme(Aweme aweme, int position, boolean isCompleted, ExploreCardType2 cardType, Long itemId, String feedText, long trackId);

    void updateStatus(String groupId, boolean disabled);
}
