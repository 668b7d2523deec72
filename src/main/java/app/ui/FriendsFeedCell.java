package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * ExposedItemDetachListener pushes an all-false ExposureState3 here when an item detaches.
 */
public interface FriendsFeedCell {
    Aweme getAweme();

    int getItemPosition();

    PlayerContainerHost getPlayerHost();

    String getSourcePage();

    KeyedItem getVideoItem();

    boolean isScrolling();

    void updatePlaybackState(ExposureState3 exposureState3);
}
