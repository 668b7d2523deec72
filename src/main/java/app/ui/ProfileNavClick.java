package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.mt.protector.impl.UriProtector;

public final class ProfileNavClick extends DebouncedClickListener {
    public final SpaceCommentBaseHolder holder;
    public final User profileUser;
    public final HomepageListener homepageListener;
    public final SpacePost post;

    public ProfileNavClick(SpaceCommentBaseHolder holder, User profileUser, HomepageListener homepageListener, SpacePost post) {
        super(300L);
        this.holder = holder;
        this.profileUser = profileUser;
        this.homepageListener = homepageListener;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = this.holder;
            User user = this.profileUser;
            // uid is the string form of user.getId(), so id 42 becomes uid=42; profileUser must be
            // non-null because it is dereferenced here.
            Uri.Builder builder = UriProtector.parse("sslocal://user/profile").buildUpon()
                    .appendQueryParameter("uid", String.valueOf(user.getId()));
            String secUid = user.getSecUid();
            // sec_user_id takes getSecUid as returned, and enter_from is fixed to sub_only_space,
            // unlike the sub_space source used by the event-based profile clicks.
            Uri uri = builder.appendQueryParameter("sec_user_id", secUid)
                    .appendQueryParameter("enter_from", "sub_only_space").build();
            // The context comes from the holder's item view, so navigation starts from the screen
            // hosting this row.
            ServiceManager.getService(IActionHandlerService.class).handle(viewHolder.itemView.getContext(), uri.toString());
            HomepageListener listener = this.homepageListener;
            // The report runs only after the handler call returns and only when a listener was
            // supplied.
            if (listener != null) {
                listener.onReport(this.post, "enter_homepage");
            }
        }
    }
}
