/*
 * View holder for a selectable guest row: it binds avatar, icon, name and coin count from a
 * UserSelectionItem and shows the item's selection state on the container. Item clicks go through
 * a listener that holds this holder and the item. onItemClick is stored as a callback taking an
 * item and a boolean. updateSelectionState first resets alpha and clickability, then applies the
 * given state. The generic bind(int, Object) just casts to UserSelectionItem and delegates.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestShowdownViewHolder2 extends EoyBaseViewHolder<UserSelectionItem> {
    public final Function2<UserSelectionItem, Boolean, Unit> onItemClick;
    public final ViewGroup itemContainer;
    public final ImageView avatarView;
    public final View badgeView;
    public final GiftIconView iconView;
    public final TextView nameView;
    public final TextView coinView;

    public GuestShowdownViewHolder2(View view, Function2<? super UserSelectionItem, ? super Boolean, Unit> function2) {
        super(view);
        // The unchecked cast narrows the wildcard function type so the field can be invoked with
        // exact types.
        this.onItemClick = (Function2<UserSelectionItem, Boolean, Unit>) function2;
        itemContainer = (ViewGroup) view.findViewById(R.id.t3v);
        avatarView = (ImageView) view.findViewById(R.id.ktl);
        badgeView = view.findViewById(R.id.ldd);
        iconView = (GiftIconView) view.findViewById(R.id.p1r);
        nameView = (TextView) view.findViewById(R.id.ons);
        coinView = (TextView) view.findViewById(R.id.p1p);
    }

    public final void bind(UserSelectionItem userSelectionItem) {
        // The click listener is rebound on every bind so it always carries the current item and
        // not one from an earlier bind.
        ViewClickUtils.bindClickListener(new ACListenerS125S0200000_26(this, userSelectionItem, 25), this.itemView);
        GuestShowdownViewHolder2 that = this;
        // Selection state is applied first, so a reused holder drops the dimmed, unclickable look
        // left by an earlier state 0.
        that.updateSelectionState(userSelectionItem.selectionState);
        User user = userSelectionItem.playerInfoWrapper.playerInfo.mUser;
        // A null user passes a null model, which leaves only the placeholder on the avatar.
        ImageRequestBuilder4 avatarRequest = ImageLoader2.newBuilder().withModel(user != null ? user.getAvatarThumb() : null);
        avatarRequest.placeholderResId = R.drawable.el6;
        // Resize targets are the avatar's current size. Both are 0 before the view's first layout.
        int width = that.avatarView.getWidth();
        int height = that.avatarView.getHeight();
        avatarRequest.resizeWidth = width;
        avatarRequest.resizeHeight = height;
        avatarRequest.progressiveRenderingEnabled = Boolean.TRUE;
        avatarRequest.into(that.avatarView);
        // The icon follows the same three-way choice as DefaultIconAdapter and ScoreAdapter: a
        // loaded URL first, then a raw-resource drawable or a fixed drawable depending on the
        // setting.
        MultiGuestDataHolder multiGuestDataHolder = (MultiGuestDataHolder) ScopedInjector.INSTANCE.getInstance("MULTI_GUEST_DATA_HOLDER");
        String iconUrl = multiGuestDataHolder != null ? multiGuestDataHolder.getIconUrl() : null;
        if (iconUrl != null) {
            ImageRequestBuilder4 imageRequestBuilderUrl = ImageLoader2.newBuilder().setUrl(iconUrl);
            if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
                imageRequestBuilderUrl.placeholderDrawable = MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, that.itemView.getContext(), that.iconView.getWidth(), that.iconView.getHeight());
            } else {
                imageRequestBuilderUrl.placeholderResId = R.drawable.emh;
            }
            imageRequestBuilderUrl.imageListener = new AnimatableListener(5);
            imageRequestBuilderUrl.into(that.iconView);
        } else if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
            BitmapTarget gifIconView = that.iconView;
            if (gifIconView != null) {
                gifIconView.setImageDrawable(MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, that.itemView.getContext(), that.iconView.getWidth(), that.iconView.getHeight()));
            }
        } else {
            TuxImageView gifIconView2 = that.iconView;
            if (gifIconView2 != null) {
                gifIconView2.setActualImageResource(R.drawable.emh);
            }
        }
        that.nameView.setText(UserNameFormatter.format(userSelectionItem.playerInfoWrapper.playerInfo.mUser));
        // Upper-casing uses Locale.ROOT so the formatted suffix does not change with the device's
        // language rules.
        that.coinView.setText(CountDisplayUtil.formatCoinCount(userSelectionItem.playerInfoWrapper.coinCount).toUpperCase(Locale.ROOT));
    }

    // 0: not selectable, 1: unselected, 2: selected
    public final void updateSelectionState(int i) {
        // The badge is visible only in state 2 and gone in every other state.
        ViewUtils.setVisibleOrGone(badgeView, i == 2);
        // Resetting alpha to 1 and clickable to true here lets states 1 and 2 undo an earlier
        // state 0.
        app.ui.ViewUtils5.setAlpha(itemContainer, 1.0f);
        itemContainer.setClickable(true);
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    itemContainer.setSelected(true);
                    return;
                }
                // Any value other than 0, 1 or 2 keeps the reset alpha and clickability but leaves
                // the selected flag as it was.
                return;
            }
            itemContainer.setSelected(false);
            return;
        }
        // State 0 clears selection, blocks clicks and dims the container to 0.34 alpha.
        itemContainer.setSelected(false);
        itemContainer.setClickable(false);
        app.ui.ViewUtils5.setAlpha(itemContainer, 0.34f);
    }

    @Override
    public final void bind(int i, Object obj) {
        bind((UserSelectionItem) obj);
    }
}
