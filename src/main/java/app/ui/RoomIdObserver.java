/*
 * Reacts to a new room ID for a single-chat list row. It copies the value onto the user, binds the
 * ID on the holder the first time one arrives and updates the avatar ring style. It then rebinds
 * the avatar with the stored activity, user and uid.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH;
import com.ss.android.ugc.aweme.profile.model.User;

public final class RoomIdObserver<T> implements Observer {
    public final User user;
    public final NewSessionListSingleChatVH viewHolder;
    public final String uid;
    public final HostActivity chatContext;

    public RoomIdObserver(User user, NewSessionListSingleChatVH holder, String uid, HostActivity chatContext) {
        this.user = user;
        this.viewHolder = holder;
        this.uid = uid;
        this.chatContext = chatContext;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value is stored on the user as 0L.
        Long st = (Long) value;
        if (user != null) {
            user.roomId = st != null ? st.longValue() : 0L;
        }

        NewSessionListSingleChatVH holder = this.viewHolder;
        // bindRoomId runs only when the holder goes from no ID to an ID, because the holder's
        // field is updated right after this check.
        if (holder.roomId == null && st != null) {
            holder.bindRoomId(st);
        }

        holder.roomId = st;
        if (st != null) {
            // Ring style 52 is set whenever an ID is present. Without one, style 56 is set only
            // when the story cache count for this uid is zero or less; otherwise the current ring
            // is left as it is.
            holder.getAvatarView().setRingStyle(52, null);
        } else if (StoryCache.instance.getCount(ContentType4.STORY, this.uid) <= 0) {
            AvatarComponentView avatarView = this.viewHolder.getAvatarView();
            avatarView.setRingStyle(56, null);
        }

        AvatarComponentView avatarView = this.viewHolder.getAvatarView();
        // The avatar is rebound on every change, and the user passed in may be null.
        avatarView.bindAvatar(this.chatContext, user, this.uid, null, false, true);
    }
}
