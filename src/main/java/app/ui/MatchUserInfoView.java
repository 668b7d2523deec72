/*
 * Shows one match participant as an upper block (avatar, name, check icon, countdown) and a lower
 * block (avatar, check icon, countdown), plus a rank badge. The constructor inflates the layout,
 * caches the children and hides both countdowns, both info blocks and both check icons.
 * bindUserInfo then sizes the avatars, reveals only the upper block, sets the name and avatar
 * image, and hands the badge data to updateBadge, which shows or hides the rank badge. The
 * visibility setters toggle single parts after binding, and most children are null-checked because
 * findViewById may find nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchUserInfoView extends FrameLayout {
    /**
     * The lower info block is hidden by the constructor, and bindUserInfo hides it again.
     */
    public final ViewGroup downInfoLayout;
    public final AvatarView downAvatar;
    public final AvatarView downCheckIcon;
    public final ScalableTextView downCountdown;
    /**
     * The rank badge is shown, hidden or bound only through updateBadge.
     */
    public final MatchRankBadgeView rankBadgeView;
    public final ViewGroup upInfoLayout;
    public final AvatarView upAvatar;
    public final AvatarView upCheckIcon;
    public final ScalableTextView upCountdown;
    /**
     * The name label in the upper block; there is no stored reference to a lower name view.
     */
    public final ScalableTextView upNameView;

    // Gives avatars, countdowns and check icons the same square size.
    public final void setAvatarSize(int i) {
        // Six views each get a width and a height of DimensionUtils.toPx(ScreenUtils.sizeFor(i)),
        // twelve assignments that all share one value for a given i. A null view or null layout
        // params is skipped.
        ViewGroup.LayoutParams layoutParams, layoutParams2, layoutParams3, layoutParams4, layoutParams5, layoutParams6,
                layoutParams7, layoutParams8, layoutParams9, layoutParams10, layoutParams11, layoutParams12;
        AvatarView avatarView = this.upAvatar;
        if (!(avatarView == null || (layoutParams2 = avatarView.getLayoutParams()) == null)) {
            layoutParams2.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView2 = this.upAvatar;
        if (!(avatarView2 == null || (layoutParams = avatarView2.getLayoutParams()) == null)) {
            layoutParams.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView3 = this.downAvatar;
        if (!(avatarView3 == null || (layoutParams4 = avatarView3.getLayoutParams()) == null)) {
            layoutParams4.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView4 = this.downAvatar;
        if (!(avatarView4 == null || (layoutParams3 = avatarView4.getLayoutParams()) == null)) {
            layoutParams3.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        ScalableTextView scalableTextView = this.upCountdown;
        if (!(scalableTextView == null || (layoutParams6 = scalableTextView.getLayoutParams()) == null)) {
            layoutParams6.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        ScalableTextView scalableTextView2 = this.upCountdown;
        if (!(scalableTextView2 == null || (layoutParams5 = scalableTextView2.getLayoutParams()) == null)) {
            layoutParams5.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        ScalableTextView scalableTextView3 = this.downCountdown;
        if (!(scalableTextView3 == null || (layoutParams8 = scalableTextView3.getLayoutParams()) == null)) {
            layoutParams8.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        ScalableTextView scalableTextView4 = this.downCountdown;
        if (!(scalableTextView4 == null || (layoutParams7 = scalableTextView4.getLayoutParams()) == null)) {
            layoutParams7.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView5 = this.upCheckIcon;
        if (!(avatarView5 == null || (layoutParams10 = avatarView5.getLayoutParams()) == null)) {
            layoutParams10.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView6 = this.upCheckIcon;
        if (!(avatarView6 == null || (layoutParams9 = avatarView6.getLayoutParams()) == null)) {
            layoutParams9.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView7 = this.downCheckIcon;
        if (!(avatarView7 == null || (layoutParams12 = avatarView7.getLayoutParams()) == null)) {
            layoutParams12.width = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
        AvatarView avatarView8 = this.downCheckIcon;
        if (avatarView8 != null && (layoutParams11 = avatarView8.getLayoutParams()) != null) {
            layoutParams11.height = DimensionUtils.toPx(ScreenUtils.sizeFor(i));
        }
    }

    /**
     * Uses 0 (View.VISIBLE) to show the lower countdown and 8 (View.GONE) to hide it.
     */
    public final void setDownUserCountdown(boolean z) {
        ScalableTextView scalableTextView = this.downCountdown;
        if (scalableTextView != null) {
            ViewUtils.setVisibleOrHide(scalableTextView, z ? 0 : 8);
        }
    }

    /**
     * Toggles only the upper check icon; within this class the lower check icon is only hidden, in
     * the constructor.
     */
    public final void setReadyStateSingleMode(boolean z) {
        AvatarView avatarView = this.upCheckIcon;
        if (avatarView != null) {
            ViewUtils.setViewVisibility(avatarView, z ? 0 : 8);
        }
    }

    /**
     * Uses 0 to show the upper countdown and 8 to hide it, like setDownUserCountdown.
     */
    public final void setUpUserCountdown(boolean z) {
        ScalableTextView scalableTextView = this.upCountdown;
        if (scalableTextView != null) {
            ViewUtils.setVisibleOrHide(scalableTextView, z ? 0 : 8);
        }
    }

    // Hides the rank badge when the user opted out, otherwise shows it for the given info.
    public final void updateBadge(GiftGalleryBadgeInfo giftGalleryBadgeInfo, boolean z) {
        // isNull is logged as false when info is present and as null, not true, when it is absent.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("updateBadgeView, classOptOut = ");
        newBuilder.append(z);
        newBuilder.append(" + rankBadgeInfo.isNull() = ");
        Boolean isNull = null;
        if (giftGalleryBadgeInfo != null) {
            isNull = Boolean.valueOf(false);
        }
        newBuilder.append(isNull);
        LiveLogger.info("MatchUserInfoView", StringBuilderUtils.build(newBuilder));
        // Opting out wins over available info. With no info and no opt-out, the badge keeps its
        // previous visibility and content.
        if (z) {
            LiveUtilsKt.setGone(this.rankBadgeView);
        } else if (giftGalleryBadgeInfo != null) {
            LiveUtilsKt.setVisible(this.rankBadgeView);
            MatchRankBadgeView matchRankBadgeView = this.rankBadgeView;
            if (matchRankBadgeView != null) {
                // The badge is always bound with the light variants (false).
                matchRankBadgeView.bindLeagueInfo(giftGalleryBadgeInfo, false);
            }
        }
    }

    /**
     * i sizes the avatars, str is the upper name, and imageModel is the upper avatar.
     * leagueScoreInfo supplies classOptOut, and when it is null the user counts as not opted out.
     */
    public final void bindUserInfo(int i, String str, ImageModel imageModel, GiftGalleryBadgeInfo giftGalleryBadgeInfo, LeagueScoreInfo leagueScoreInfo) {
        int i2;
        int i3;
        setAvatarSize(i);
        boolean z = false;
        ViewGroup viewGroup = this.upInfoLayout;
        if (viewGroup != null) {
            // Only the upper block is shown; the lower block stays hidden.
            ViewUtils.setGroupVisibility(0, viewGroup);
        }
        ViewGroup viewGroup2 = this.downInfoLayout;
        if (viewGroup2 != null) {
            ViewUtils.setGroupVisibility(8, viewGroup2);
        }
        ScalableTextView scalableTextView = this.upNameView;
        if (scalableTextView != null) {
            scalableTextView.setText(str);
        }
        // With no model, the request is built from R.drawable.el5 through withSize. Otherwise el5
        // serves as the placeholder while the model loads.
        if (imageModel == null) {
            ImageRequestBuilder carrierPlaceholder = ImageLoader.newBuilder().withSize(R.drawable.el5);
            AvatarView avatarView = this.upAvatar;
            // getWidth and getHeight return the last laid-out size, which is 0 before the first
            // layout pass and does not yet reflect the params set by setAvatarSize above.
            if (avatarView != null) {
                i2 = avatarView.getWidth();
            } else {
                i2 = 0;
            }
            AvatarView avatarView2 = this.upAvatar;
            if (avatarView2 != null) {
                i3 = avatarView2.getHeight();
            } else {
                i3 = 0;
            }
            carrierPlaceholder.resizeWidth = i2;
            carrierPlaceholder.resizeHeight = i3;
            carrierPlaceholder.progressiveEnabled = Boolean.TRUE;
            carrierPlaceholder.into(this.upAvatar);
        } else {
            ImageRequestBuilder carrierPlaceholder2 = ImageLoader.newBuilder().withModel(imageModel);
            carrierPlaceholder2.placeholderResId = R.drawable.el5;
            AvatarView avatarView3 = this.upAvatar;
            if (avatarView3 != null) {
                i2 = avatarView3.getWidth();
            } else {
                i2 = 0;
            }
            AvatarView avatarView4 = this.upAvatar;
            if (avatarView4 != null) {
                i3 = avatarView4.getHeight();
            } else {
                i3 = 0;
            }
            carrierPlaceholder2.resizeWidth = i2;
            carrierPlaceholder2.resizeHeight = i3;
            carrierPlaceholder2.progressiveEnabled = Boolean.TRUE;
            carrierPlaceholder2.into(this.upAvatar);
        }
        // Badge visibility is decided last, after the avatar request is issued.
        if (leagueScoreInfo != null) {
            z = leagueScoreInfo.classOptOut;
        }
        updateBadge(giftGalleryBadgeInfo, z);
    }

    public MatchUserInfoView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        super(context, attributeSet, 0);
        LayoutInflater layoutInflater = ViewUtils.getLayoutInflater(context);
        ViewUtils.inflateWithRoot(layoutInflater, R.layout.h6l, this, true);
        findViewById(R.id.user_info_layout_container);
        this.upInfoLayout = (ViewGroup) findViewById(R.id.user_info_layout_up);
        this.downInfoLayout = (ViewGroup) findViewById(R.id.user_info_layout_down);
        this.upAvatar = (AvatarView) findViewById(R.id.user_avatar_hv_up);
        this.rankBadgeView = (MatchRankBadgeView) findViewById(R.id.lvv);
        this.upNameView = (ScalableTextView) findViewById(R.id.user_name_tv_up);
        this.upCheckIcon = (AvatarView) findViewById(R.id.user_check_icon_up);
        this.downAvatar = (AvatarView) findViewById(R.id.user_avatar_hv_down);
        findViewById(R.id.user_name_tv_down);
        this.downCheckIcon = (AvatarView) findViewById(R.id.user_check_icon_down);
        this.upCountdown = (ScalableTextView) findViewById(R.id.user_countdown_up);
        this.downCountdown = (ScalableTextView) findViewById(R.id.user_countdown_down);
        // Every part starts hidden, so nothing shows until bindUserInfo or the setters run.
        ScalableTextView scalableTextView = this.upCountdown;
        if (scalableTextView != null) {
            ViewUtils.setVisibleOrHide(scalableTextView, 8);
        }
        ScalableTextView scalableTextView2 = this.downCountdown;
        if (scalableTextView2 != null) {
            ViewUtils.setVisibleOrHide(scalableTextView2, 8);
        }
        ViewGroup viewGroup = this.upInfoLayout;
        if (viewGroup != null) {
            ViewUtils.setGroupVisibility(8, viewGroup);
        }
        ViewGroup viewGroup2 = this.downInfoLayout;
        if (viewGroup2 != null) {
            ViewUtils.setGroupVisibility(8, viewGroup2);
        }
        AvatarView avatarView = this.upCheckIcon;
        if (avatarView != null) {
            ViewUtils.setViewVisibility(avatarView, 8);
        }
        AvatarView avatarView2 = this.downCheckIcon;
        if (avatarView2 != null) {
            ViewUtils.setViewVisibility(avatarView2, 8);
        }
        // Loads a named image into upCheckIcon while it is still hidden; setReadyStateSingleMode
        // controls its visibility later.
        ResourceImageLoader.loadImage(this.upCheckIcon, "tiktok_live_interaction_demand_6", "ttlive_match_invite_panel_accept_icon_big.png");
    }
}
