/*
 * Debounced click that announces a profile open by posting a UserProfileEvent for the captured
 * user on EventBus10, then reports "enter_homepage" for the post through an optional
 * HomepageCallback.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.event.UserProfileEvent;

public final class ProfileEventClick extends DebouncedClickListener {
    public final User profileUser;
    public final HomepageCallback homepageCallback;
    public final SpacePost post;

    public ProfileEventClick(User profileUser, HomepageCallback homepageCallback, SpacePost post) {
        super(300L);
        this.profileUser = profileUser;
        this.homepageCallback = homepageCallback;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            EventBus10 eventBus = EventBus10.getInstance();
            UserProfileEvent event = new UserProfileEvent(this.profileUser);
            // mSource is tagged "sub_space" before posting, so subscribers receive the event with
            // that source.
            event.mSource = "sub_space";
            eventBus.post(event);
            HomepageCallback callback = this.homepageCallback;
            // The callback may be null; the event is still posted but no report is made.
            if (callback != null) {
                callback.onReport(this.post, "enter_homepage");
            }
        }
    }
}
