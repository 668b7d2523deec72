/*
 * Row view holder that draws one switchable spot: a selection marker, a name line, and either an
 * avatar or an icon with a rank number, chosen by the spot's position type. Every bind goes
 * through bindSpot, which reads the item's user info and its optional extra, then sets visibility,
 * alpha and text on each cached child view. Types 0 and 2 show the icon container, and any other
 * type loads the user's avatar. It ends by attaching a click listener tied to this holder and the
 * bound item.
 */
package app.ui;

import Y.ACListenerS113S0200000_13;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import alrelin.linkmic.common.MultiGuestSpotExtra;

public final class MultiGuestSpotViewHolder extends BaseListViewHolder<SelectableSwitchSpotUserInfo> {
    public final View itemView;
    public final OnSpotClickListener<SwitchSpotUserInfo> clickListener;
    public final View selectedIndicator;
    public final AvatarImageView avatarView;
    public final View iconContainer;
    public final LiveIconView icon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView nameText;

    /**
     * Child views are looked up once here and cached, so each bind only updates them.
     */
    public MultiGuestSpotViewHolder(View view, OnSpotClickListener onSpotClickListener) {
        super(view);
        this.itemView = view;
        this.clickListener = onSpotClickListener;
        this.selectedIndicator = view.findViewById(R.id.w8k);
        this.avatarView = (AvatarImageView) view.findViewById(R.id.w88);
        this.iconContainer = view.findViewById(R.id.w8f);
        this.icon = (LiveIconView) view.findViewById(R.id.w8e);
        this.primaryText = (TextView) view.findViewById(R.id.w8g);
        this.secondaryText = (TextView) view.findViewById(R.id.w8h);
        this.nameText = (TextView) view.findViewById(R.id.w8j);
    }

    @Override
    public final void bind(int index, Object data) {
        bindSpot((SelectableSwitchSpotUserInfo) data);
    }

    public final void bindSpot(SelectableSwitchSpotUserInfo selectableInfo) {
        SwitchSpotUserInfo userInfo = selectableInfo.userInfo;
        MultiGuestSpotExtra extra = userInfo.extra;
        // Rank stays null when the spot has no extra, and the type branches below then hide the
        // rank text.
        Integer rank = extra != null ? Integer.valueOf(extra.spotRank) : null;
        LiveUtilsKt.setVisibleOrGone(this.selectedIndicator, selectableInfo.selected);
        if(userInfo.posIdentity.type == 0) {
            ViewHider.hide(this.nameText);
        } else {
            ViewVisibility.setVisibility(0, this.nameText);
            TextView view = this.nameText;
            User user = userInfo.user;
            // With a user, the name is the owner label resource when the user's id equals the
            // owner's id, and otherwise the formatted user name; with no user, type 2 gets its own
            // resource string and other types get an empty string.
            String userName = user != null ? user.getId() == CohostUtils.getOwnerUserId() ? ResourceUtils.getStringResource(R.string.uib) : UserNameFormatter.format(userInfo.user) : userInfo.posIdentity.type == 2 ? ResourceUtils.getStringResource(R.string.wpu) : "";
            view.setText(userName);
        }
        MultiGuestSpotExtra switchSpotExtra = selectableInfo.userInfo.extra;
        // The avatar, icon container, icon and primary text are fully opaque when isNotFalse
        // accepts the flag (null when there is no extra), and at 0.5 alpha otherwise.
        if (LiveUtilsKt.isNotFalse(switchSpotExtra != null ? Boolean.valueOf(switchSpotExtra.isSwitchSpotEnabled) : null)) {
            ViewUtils.setAlpha(this.avatarView, 1.0f);
            ViewUtils.setContainerAlpha(this.iconContainer, 1.0f);
            ViewUtils.setIconAlpha(this.icon, 1.0f);
            ViewUtils.setTextAlpha(1.0f, this.primaryText);
        } else {
            ViewUtils.setAlpha(this.avatarView, 0.5f);
            ViewUtils.setContainerAlpha(this.iconContainer, 0.5f);
            ViewUtils.setIconAlpha(this.icon, 0.5f);
            ViewUtils.setTextAlpha(0.5f, this.primaryText);
        }
        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the
        // marker's space and the layout does not shift.
        if (selectableInfo.selected) {
            ViewVisibility.setVisibility(0, this.selectedIndicator);
        } else {
            ViewVisibility.setVisibility(4, this.selectedIndicator);
        }
        switch (userInfo.posIdentity.type) {
            // Type 0 shows the icon and shows the rank in the primary text only when it is
            // positive; for example, rank 3 shows "3", and rank 0 or null hides it.
            case 0:
                ViewHider.hide(this.avatarView);
                LiveUtilsKt.setVisibleOrGone(this.iconContainer, true);
                LiveUtilsKt.setVisibleOrGone(this.icon, true);
                if (rank != null && rank.intValue() > 0) {
                    ViewVisibility.setVisibility(0, this.primaryText);
                    this.primaryText.setText(rank.toString());
                } else {
                    ViewHider.hide(this.primaryText);
                }
                ViewHider.hide(this.secondaryText);
                this.primaryText.setText(String.valueOf(rank));
                this.icon.setIcon(R.drawable.ey8);
                this.icon.refreshIcon();
                break;
            // Type 1 and any unknown type show the avatar, put the rank (including 0) in the
            // secondary text, and load the user's avatar thumbnail.
            case 1:
            default:
                ViewVisibility.setVisibility(0, this.avatarView);
                LiveUtilsKt.setVisibleOrGone(this.iconContainer, false);
                LiveUtilsKt.setVisibleOrGone(this.icon, false);
                ViewHider.hide(this.primaryText);
                if (rank != null) {
                    ViewVisibility.setVisibility(0, this.secondaryText);
                    this.secondaryText.setText(rank.toString());
                } else {
                    ViewHider.hide(this.secondaryText);
                }
                ImageLoadBuilder imageBuilder = ImageLoader.get();
                User user = userInfo.user;
                ImageRequestBuilder requestBuilder = imageBuilder.withModel(user != null ? user.getAvatarThumb() : null);
                requestBuilder.placeholderResId = R.drawable.el6;
                // The size is read from the view as it is now, which is 0 by 0 if the view has not
                // been laid out yet.
                int width = this.avatarView.getWidth();
                int height = this.avatarView.getHeight();
                requestBuilder.overrideWidth = width;
                requestBuilder.overrideHeight = height;
                requestBuilder.progressiveEnabled = Boolean.TRUE;
                requestBuilder.into(this.avatarView);
                break;
            // Type 2 handles the rank like type 1 but shows the icon, styled from theme attributes
            // rather than a fixed drawable.
            case 2:
                ViewHider.hide(this.avatarView);
                LiveUtilsKt.setVisibleOrGone(this.iconContainer, true);
                LiveUtilsKt.setVisibleOrGone(this.icon, true);
                ViewHider.hide(this.primaryText);
                if (rank != null) {
                    ViewVisibility.setVisibility(0, this.secondaryText);
                    this.secondaryText.setText(rank.toString());
                } else {
                    ViewHider.hide(this.secondaryText);
                }
                this.icon.setIconAttr(R.attr.cqr);
                this.icon.setIconTintAttr(R.attr.c3j);
                break;
        }
        // The listener is rebuilt on each bind with the current item, so a click on a recycled row
        // refers to what it shows now.
        ViewUtils.setClickListener(new ACListenerS113S0200000_13(this, selectableInfo, 22), this.itemView);
    }
}
