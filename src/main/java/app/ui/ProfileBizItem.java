/*
 * Extra list entry for a user profile card. It is fixed at adapter position 0 with view type 1 and
 * carries the user, its layout id and a show tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileBizItem implements BizItem {
    public final ShowTrackable trackable;
    public final User user;
    public final int position;
    public final int type;
    public final int layoutId;

    public ProfileBizItem(int layoutId, ProfileShowTracker showTrackable, User user) {
        // These values match EmojiPanelAdapter: getItemAt shifts items by one to leave position 0
        // free, and type 1 creates the dismissable holder.
        position = 0;
        type = 1;
        this.layoutId = layoutId;
        this.trackable = showTrackable;
        this.user = user;
    }

    @Override
    public ShowTrackable getTrackable() {
        return trackable;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getType() {
        return type;
    }
}
