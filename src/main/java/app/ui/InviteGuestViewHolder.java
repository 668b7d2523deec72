/*
 * Binds one GuestInvitePanelResp.ListUser to an invite-panel row: name, online dot, up to two
 * recommendation tags, avatar, and an invite button whose text, style and enabled state follow the
 * invited flag. Views are looked up once in the constructor, and each use is guarded because
 * findViewById can return null. bind stores the item in listUser and wires the button's click
 * listener with the adapter position. It ends by reporting a "show" tracking event that carries
 * the invite count read from the shared DataChannel.
 */
package app.ui;

import Y.ACListenerS52S0101000_13;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestInviteFriendDailyLimitSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class InviteGuestViewHolder extends BaseItemViewHolder<GuestInvitePanelResp.ListUser> {
    public final AvatarView avatarView;
    public final DataChannel channel;
    /**
     * Built with the daily limit from MultiGuestInviteFriendDailyLimitSetting when the holder is
     * created, so each holder keeps the limit that was current at construction.
     */
    public final ActionFrequencyManager frequencyManager;
    public final LoadingIconButton inviteButton;
    /**
     * The last item passed to bind. It is null until the first bind and is read again at the end
     * of bind to build the tracked user id.
     */
    public GuestInvitePanelResp.ListUser listUser;
    public final View onlineDot;
    public final ScalableTextView recommendTagView1;
    public final ScalableTextView recommendTagView2;
    public final ScalableTextView nameView;
    public final LiveInviteShareSender shareSender;

    public InviteGuestViewHolder(View view, DataChannel dataChannel, LiveInviteShareSender liveInviteShareSender) {
        super(view);
        this.channel = dataChannel;
        this.shareSender = liveInviteShareSender;
        this.avatarView = (AvatarView) view.findViewById(R.id.user_avatar);
        this.nameView = (ScalableTextView) view.findViewById(R.id.ons);
        this.recommendTagView1 = (ScalableTextView) view.findViewById(R.id.vut);
        this.recommendTagView2 = (ScalableTextView) view.findViewById(R.id.vuu);
        this.inviteButton = (LoadingIconButton) view.findViewById(R.id.cfe);
        this.onlineDot = view.findViewById(R.id.view_online_dot);
        this.frequencyManager = new ActionFrequencyManager(MultiGuestInviteFriendDailyLimitSetting.INSTANCE.count());
    }

    @Override
    public final void bind(int i, GuestInvitePanelResp.ListUser listUser2) {
        User user;
        String str;
        GuestInvitePanelResp.ListUser listUser3 = listUser2;
        this.listUser = listUser3;
        TextView textView = this.nameView;
        if (textView != null) {
            textView.setText(UserNameFormatter.format(listUser3.user));
        }
        // Status 1 shows the dot and 0 hides it (0 and 8 are View.VISIBLE and View.GONE). Any
        // other value leaves the dot as a recycled view last had it.
        int i2 = listUser3.onlineStatus;
        if (i2 != 0) {
            if (i2 == 1) {
                View view = this.onlineDot;
                if (view != null) {
                    ViewHelper.applyVisibility(0, view);
                }
            }
        } else {
            View view2 = this.onlineDot;
            if (view2 != null) {
                ViewHelper.applyVisibility(8, view2);
            }
        }
        updateInviteButtonStyle(listUser3.invited);
        // The tag list must be non-null because size() is called directly. No tags hides both
        // views. One tag uses only the first view, with up to two lines. Two or more fill both
        // views with items 0 and 1, one line in the first, and later tags are not shown.
        int size = listUser3.recommendTagTextList.size();
        if (size != 0) {
            if (size != 1) {
                ScalableTextView scalableTextView2 = this.recommendTagView2;
                if (scalableTextView2 != null) {
                    ViewVisibility.setVisibility(0, scalableTextView2);
                }
                ScalableTextView scalableTextView22 = this.recommendTagView1;
                if (scalableTextView22 != null) {
                    ViewVisibility.setVisibility(0, scalableTextView22);
                }
                TextView textView2 = this.recommendTagView1;
                if (textView2 != null) {
                    textView2.setMaxLines(1);
                }
                TextView textView3 = this.recommendTagView1;
                if (textView3 != null) {
                    textView3.setText((CharSequence) ListUtils.getItem(0, listUser3.recommendTagTextList));
                }
                TextView textView4 = this.recommendTagView2;
                if (textView4 != null) {
                    textView4.setText((CharSequence) ListUtils.getItem(1, listUser3.recommendTagTextList));
                }
            } else {
                ScalableTextView scalableTextView23 = this.recommendTagView2;
                if (scalableTextView23 != null) {
                    ViewHider.hide(scalableTextView23);
                }
                ScalableTextView scalableTextView24 = this.recommendTagView1;
                if (scalableTextView24 != null) {
                    ViewVisibility.setVisibility(0, scalableTextView24);
                }
                TextView textView5 = this.recommendTagView1;
                if (textView5 != null) {
                    textView5.setMaxLines(2);
                }
                TextView textView6 = this.recommendTagView1;
                if (textView6 != null) {
                    textView6.setText((CharSequence) ListUtils.getItem(0, listUser3.recommendTagTextList));
                }
            }
        } else {
            ScalableTextView scalableTextView25 = this.recommendTagView1;
            if (scalableTextView25 != null) {
                ViewHelper.setVisibility(scalableTextView25, 8);
            }
            ScalableTextView scalableTextView26 = this.recommendTagView2;
            if (scalableTextView26 != null) {
                ViewHelper.setVisibility(scalableTextView26, 8);
            }
        }
        ImageLoadBuilder imageLoader = ImageLoader.getInstance();
        User user2 = listUser3.user;
        ImageRequestBuilder request = imageLoader.withModel(user2 != null ? user2.getAvatarThumb() : null);
        request.progressiveEnabled = Boolean.TRUE;
        request.scaleType = ImageView.ScaleType.CENTER_CROP;
        request.placeholderResId = R.drawable.el5;
        request.into(this.avatarView);
        LoadingIconButton loadingIconButton = this.inviteButton;
        if (loadingIconButton != null) {
            // The listener receives the adapter position i and this holder. listUser was set at
            // the top of bind, so it already refers to the item just bound.
            ViewHelper.setClickListener(loadingIconButton, new ACListenerS52S0101000_13(i, this, 7));
        }
        GuestInvitePanelResp.ListUser listUser4 = this.listUser;
        // The tracked id is the user's numeric id as a decimal string, for example 42 gives "42",
        // or an empty string when there is no item or no user.
        if (listUser4 == null || (user = listUser4.user) == null || (str = Long.valueOf(user.getId()).toString()) == null) {
            str = "";
        }
        DataChannel dataChannel = this.channel;
        // The invite count defaults to 0 when there is no channel or no value is stored under
        // InviteCountKey.
        int i3 = 0;
        if (dataChannel != null) {
            Integer num = (Integer) dataChannel.get(InviteCountKey.class);
            if (num != null) {
                i3 = num.intValue();
            }
        }
        // The position is reported 1-based, so adapter position 0 is sent as 1.
        MultiGuestInviteTracker.trackInviteClick("show", str, i3, i + 1, listUser3.invited, listUser3.trackMap);
    }

    /**
     * true sets the invited text and style and disables the button; false sets the invite text and
     * style and enables it. bind calls this for every item, so a recycled row never keeps the
     * previous item's button state.
     */
    public final void updateInviteButtonStyle(boolean z) {
        LiveLogger.info("updateInviteButtonStyle", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("hasInvited = ").append(z)));
        if (z) {
            LoadingIconButton loadingIconButton = this.inviteButton;
            if (loadingIconButton != null) {
                loadingIconButton.setText(DisplayUtils.getStringResource(R.string.vhy));
            }
            if (loadingIconButton != null) {
                loadingIconButton.applyStyle(R.style.a6k);
            }
            if (loadingIconButton != null) {
                loadingIconButton.setEnabled(false);
                return;
            }
            return;
        }
        LoadingIconButton loadingIconButton2 = this.inviteButton;
        if (loadingIconButton2 != null) {
            loadingIconButton2.setText(DisplayUtils.getStringResource(R.string.vhw));
        }
        if (loadingIconButton2 != null) {
            loadingIconButton2.applyStyle(R.style.a65);
        }
        if (loadingIconButton2 != null) {
            loadingIconButton2.setEnabled(true);
        }
    }
}
