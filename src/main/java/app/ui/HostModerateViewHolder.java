/*
 * Fills one row of a host moderation list from a HostInfo: the avatar, the formatted user name,
 * the date the host was added, and an action button with a click listener. The constructor looks
 * up the child views once. bind repopulates them for each HostInfo and sends a show event the
 * first time each user id is seen. It keeps track of seen ids in a set supplied by the creator, so
 * holders sharing that set log each user only once.
 */
package app.ui;

import Y.ACListenerS123S0100000_3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import alrelin.api.anchor.HostInfo;

public final class HostModerateViewHolder extends BaseViewHolder2 {
    public MuteIconView avatarView;
    public TextView actionButton;
    public View primaryActionView;
    public View secondaryActionView;
    public TextView userTagView;
    public TextView userNameView;
    public final UserCallback userCallback;
    public final Context context;
    /**
     * Owned by the creator and shared; ids added here suppress later show events for that user in
     * every holder using the same set.
     */
    public final Set<Long> shownUserIds;
    public HostInfo hostInfo;

    public HostModerateViewHolder(View view, UserCallback userCallback, Set<Long> set) {
        super(view);
        this.context = view.getContext();
        this.userCallback = userCallback;
        this.shownUserIds = set;
        this.avatarView = (MuteIconView) view.findViewById(R.id.j4n);
        this.actionButton = (TextView) view.findViewById(R.id.d0_);
        this.primaryActionView = view.findViewById(R.id.d0k);
        this.secondaryActionView = view.findViewById(R.id.d0o);
        this.userTagView = (TextView) view.findViewById(R.id.user_tag);
        this.userNameView = (TextView) view.findViewById(R.id.user_name);
    }

    @Override
    public final <T> void bind(T t) {
        // Anything other than a HostInfo is ignored, and the row keeps its previous contents.
        if (t instanceof HostInfo) {
            this.hostInfo = (HostInfo) t;
            HostInfo hostInfo = this.hostInfo;
            if (hostInfo != null) {
                User user = hostInfo.userInfo;
                // A HostInfo without userInfo is stored in hostInfo, but no view is updated.
                if (user != null) {
                    if (user.getAvatarThumb() != null) {
                        ImageLoader.load(this.avatarView, hostInfo.userInfo.getAvatarThumb());
                    } else {
                        // Falls back to a bundled drawable when the user has no avatar thumbnail.
                        this.avatarView.setImageResource(R.drawable.el6);
                    }
                    TextView textView = this.actionButton;
                    if (textView != null) {
                        // 8 is View.GONE; the button is set to 0, View.VISIBLE, again below in the
                        // same pass, so it ends up shown.
                        ViewUtils5.setVisibility(textView, 8);
                    }
                    View view = this.primaryActionView;
                    if (view != null) {
                        // Makes primaryActionView visible, 0 being View.VISIBLE.
                        ViewUtils5.setVisibilityLeading(0, view);
                    }
                    TextView textView2 = this.actionButton;
                    if (textView2 != null) {
                        TextView textView3 = textView2;
                        ViewUtils5.setVisibility(textView3, 0);
                        textView2.setText(R.string.pgm);
                        textView2.setBackground(DisplayUtils3.getDrawableResource(R.drawable.dq7));
                        textView2.setTextColor(DisplayUtils3.getColorResource(R.color.a1i));
                        // The listener receives this holder and the value 46.
                        ViewUtils5.setClickListener(textView3, new ACListenerS123S0100000_3(this, 46));
                    }
                    TextView textView4 = this.userNameView;
                    if (textView4 != null) {
                        textView4.setText(UserNameFormatter.format(hostInfo.userInfo));
                    }
                    TextView textView5 = this.userTagView;
                    if (textView5 != null) {
                        Context context = this.context;
                        Object[] objArr = new Object[1];
                        // addtimesecond is in seconds, while DateFormat treats a Number as
                        // milliseconds, so it is multiplied by 1000; for example, 1,500,000,000
                        // becomes 1,500,000,000,000. The date uses the default locale and time
                        // zone.
                        objArr[0] = new SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(Long.valueOf(hostInfo.addtimesecond * ((long) 1000)));
                        textView5.setText(context.getString(R.string.pgk, objArr));
                    }
                    HostInfo hostInfo2 = this.hostInfo;
                    if (hostInfo2 != null) {
                        User user2 = hostInfo2.userInfo;
                        // The id is added before the event is sent, so each user id in the shared
                        // set produces at most one show event.
                        if (!(user2 == null || this.shownUserIds.contains(user2.getId()))) {
                            this.shownUserIds.add(hostInfo2.userInfo.getId());
                            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_host_moderate_list_show");
                            createEvent.setChannelGlobals();
                            createEvent.putValue(hostInfo2.addtimesecond, "added_date");
                            createEvent.send();
                        }
                    }
                }
            }
        }
    }
}
