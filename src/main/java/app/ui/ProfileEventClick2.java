/*
 * Debounced click that posts a UserProfileEvent for the captured user on EventBus10 with source
 * "sub_space", then reports "enter_homepage" for the post via an optional HomepageListener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.event.UserProfileEvent;

public final class ProfileEventClick2 extends DebouncedClickListener {
    public final User profileUser;
    public final HomepageListener homepageListener;
    public final SpacePost post;

    public ProfileEventClick2(User profileUser, HomepageListener homepageListener, SpacePost post) {
        super(300L);
        this.profileUser = profileUser;
        this.homepageListener = homepageListener;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            EventBus10 eventBus = EventBus10.getInstance();
            UserProfileEvent event = new UserProfileEvent(this.profileUser);
            // The source is set before the post call so handlers see it on delivery.
            event.mSource = "sub_space";
            eventBus.post(event);
            HomepageListener listener = this.homepageListener;
            // A null listener only skips the report; the profile event has already been posted.
            if (listener != null) {
                listener.onReport(this.post, "enter_homepage");
            }
        }
    }
}
