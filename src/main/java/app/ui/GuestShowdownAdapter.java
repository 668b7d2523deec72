/*
 * Recycler adapter that binds each guest showdown user row: avatar, follow control, nickname,
 * score, and either a rank number or a configured icon. Clicks on the avatar and the nickname go
 * to listeners that hold this adapter and the row's user, and the two are told apart only by the
 * last constructor argument. openUserProfile posts a profile event on the event bus once
 * ResponseChecker passes. The adapter owns one DisposableBag, hands it to that check, and clears
 * it whenever any row is recycled.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.GuestShowdownUser;

public final class GuestShowdownAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Fixed tag string passed to every view holder this adapter creates.
     */
    public final String tag;
    /**
     * Owned by the adapter rather than by a row, so all rows share it.
     */
    public final DisposableBag disposables;

    public GuestShowdownAdapter(Context context) {
        this.context = context;
        this.tag = "GuestShowdownEndDialog";
        this.disposables = new DisposableBag();
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CountdownForAllTitleViewHolder(parent, tag);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        CountdownForAllTitleViewHolder countdownForAllTitleViewHolder = (CountdownForAllTitleViewHolder) viewHolder;
        GuestShowdownUser guestShowdownUser = (GuestShowdownUser) data;
        ImageModel avatarThumb = guestShowdownUser.avatarThumb;
        // A null avatarThumb passes null as the model, and the loader then shows only the
        // placeholder set below.
        ImageRequestBuilder4 avatarRequest = ImageLoader2.newBuilder().withModelOrNull(avatarThumb != null ? app.ui.ImageUrlHelper.extractUrlModel(avatarThumb) : null);
        avatarRequest.progressiveRenderingEnabled = Boolean.TRUE;
        avatarRequest.placeholderResId = R.drawable.el6;
        avatarRequest.into((View) countdownForAllTitleViewHolder.avatarView.getValue());
        app.ui.ViewUtils5.setClickListener((ImageView) countdownForAllTitleViewHolder.avatarView.getValue(), new ACListenerS125S0200000_26(this, guestShowdownUser, 51));
        // The follow control is only touched when the remain-task setting is open. Otherwise the
        // view keeps whatever state an earlier bind left on it.
        if (MultiGuestGuestShowdownRemainTaskSetting.INSTANCE.isRemainTaskOpenExcludeMinGuestCount()) {
            GuestBillboardFollow guestBillboardFollowView = (GuestBillboardFollow) countdownForAllTitleViewHolder.followView.getValue();
            User user = new User();
            long userId = guestShowdownUser.userId;
            boolean followDisabled = true;
            // Following is disabled for the signed-in user and for excluded users. For example, a
            // row whose userId equals the current user's id hides the follow view's avatar even
            // when that user is not excluded.
            if (userId != MultiGuestUtilKt.getCurrentUserId2() && !app.ui.ExtraReportParams.isUserExcluded(userId, false)) {
                followDisabled = false;
            }
            // The id is set on a fresh User in either case, but only showFollowButton uses it.
            user.setId(userId);
            if (followDisabled) {
                View guestBillboardFollowView2 = guestBillboardFollowView.avatarView;
                if (guestBillboardFollowView2 != null) {
                    app.ui.ViewHider.hide(guestBillboardFollowView2);
                    guestBillboardFollowView2.setEnabled(false);
                }
            } else {
                guestBillboardFollowView.showFollowButton(user, "normal");
            }
        }
        User.EnigmaInfo enigmaInfo = guestShowdownUser.enigmaInfo;
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            ViewUtils.setVisibleOrGone((View) countdownForAllTitleViewHolder.enigmaMaskView.getValue(), false);
        }
        TextView textViewNicknameView = (TextView) countdownForAllTitleViewHolder.buttonView.getValue();
        textViewNicknameView.setText(guestShowdownUser.nickname);
        app.ui.ViewUtils5.setBadgeClickListener((StyledTextView) countdownForAllTitleViewHolder.buttonView.getValue(), new ACListenerS125S0200000_26(this, guestShowdownUser, 50));
        String iconUrl = "";
        // Score 0 still shows a formatted value; any negative score, for example -1, blanks the
        // text instead.
        if (guestShowdownUser.score >= 0) {
            ((TextView) countdownForAllTitleViewHolder.scoreView.getValue()).setText(DisplayUtils3.getStringFormatted(R.string.vju, CountDisplayUtil.formatCoinCount(guestShowdownUser.score)));
        } else {
            ((TextView) countdownForAllTitleViewHolder.scoreView.getValue()).setText("");
        }
        // The config map is keyed by the user's iconName. A missing key leaves iconUrl as the
        // empty string, which forces the rank branch below.
        String configuredIconUrl = MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().dialogIconUrlMap.get(guestShowdownUser.iconName);
        if (configuredIconUrl != null) {
            iconUrl = configuredIconUrl;
        }
        // Users tagged 2 or 3 show their configured icon instead of the rank number
        if (iconUrl.length() != 0) {
            int userTag = guestShowdownUser.userTag;
            // Example: tag 2 with a configured URL hides the rank container and shows the icon.
            // Tag 1 with the same URL still shows the rank.
            if (userTag == 2 || userTag == 3) {
                app.ui.ViewHider.hide((View) countdownForAllTitleViewHolder.rankContainer.getValue());
                ScreenUtils10.setVisibility(0, (View) countdownForAllTitleViewHolder.iconView.getValue());
                ImageLoader2.newBuilder().setUrl(iconUrl).into((View) countdownForAllTitleViewHolder.iconView.getValue());
                // Returning here skips the rank branch, which would otherwise undo the visibility
                // change just made.
                return;
            }
        }
        // Both views are set on every bind, so a recycled holder that showed an icon before
        // switches back to the rank.
        ScreenUtils10.setVisibility(0, (View) countdownForAllTitleViewHolder.rankContainer.getValue());
        app.ui.ViewHider.hide((View) countdownForAllTitleViewHolder.iconView.getValue());
        ((TextView) countdownForAllTitleViewHolder.rankView.getValue()).setText(guestShowdownUser.rank > 0 ? String.valueOf(guestShowdownUser.rank) : "-");
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Because the bag belongs to the adapter, recycling any single row clears what it holds
        // for every row.
        disposables.clear();
    }

    public final void openUserProfile(GuestShowdownUser guestShowdownUser) {
        // Nothing is posted unless the check returns true. The check receives the adapter's
        // context and disposables.
        if (ResponseChecker.check("openUserProfile", context, disposables)) {
            UserProfileEvent userProfileEvent = new UserProfileEvent(guestShowdownUser.userId, "live_show_guest");
            userProfileEvent.mReportType = "report_user";
            userProfileEvent.mSource = "guest_connection";
            userProfileEvent.mClickUserPosition = "profile_card";
            userProfileEvent.cardEnterFrom = "guest_ranking";
            User.EnigmaInfo enigmaInfo = guestShowdownUser.enigmaInfo;
            if (enigmaInfo != null) {
                // The outside-enigma flag is set only when enigma info exists; otherwise the event
                // keeps its default.
                userProfileEvent.setEnigmaOutside(enigmaInfo.isEnigmaMaskOn);
            }
            EventBus10.get().post(userProfileEvent);
        }
    }
}
