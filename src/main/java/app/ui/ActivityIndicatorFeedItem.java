/*
 * Feed entry of type SPACE_ACTIVITY_INDICATOR holding an indicator; it keeps the base defaults, so
 * getPost returns null and getId returns -1.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;

public final class ActivityIndicatorFeedItem extends CommentEntry {

    public final SpaceActivityIndicator indicator;

    public ActivityIndicatorFeedItem(SpaceActivityIndicator spaceActivityIndicator) {
        this.indicator = spaceActivityIndicator;
    }

    @Override
    public final ItemType4 getItemType() {
        return ItemType4.SPACE_ACTIVITY_INDICATOR;
    }
}
