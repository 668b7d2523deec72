/*
 * Binds the registered guests of a multi-guest live event into RecyclerView rows. Each row is
 * inflated as a RelationViewHolder. Binding looks up the user at the position, requests the
 * avatar, sets the name, shows or hides the relation label, and fills in the user name. An
 * entrance animation then runs for users not yet marked read. The constructor stores the given
 * list reference itself, so later changes to that list show up on the next bind.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.sharer.model.MultiGuestLiveEventRegisteredUser;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GuestListAdapter extends GuestBaseAdapter<RecyclerView.ViewHolder, MultiGuestLiveEventRegisteredUser> {
    /**
     * Backing list of guests; when it is null, binding does nothing.
     */
    public final List<MultiGuestLiveEventRegisteredUser> users;

    public GuestListAdapter(List<MultiGuestLiveEventRegisteredUser> list) {
        super(null);
        this.users = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup, int i) {
        return new RelationViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.cn5, viewGroup, false));
    }

    @Override
    public final void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MultiGuestLiveEventRegisteredUser multiGuestLiveEventRegisteredUser;
        List<MultiGuestLiveEventRegisteredUser> list = this.users;
        // Binding is skipped for a null list or a null entry at position i; the lookup goes
        // through ListProtector.get.
        if (list == null || (multiGuestLiveEventRegisteredUser = (MultiGuestLiveEventRegisteredUser) ListProtector.get(list, i)) == null) {
            return;
        }
        // Holders of any other type are left untouched.
        if (!(viewHolder instanceof RelationViewHolder)) {
            return;
        }
        RelationViewHolder relationViewHolder = (RelationViewHolder) viewHolder;
        String avatarUrl = multiGuestLiveEventRegisteredUser.avatarUrl;
        // No image request is made when the user has no avatar URL.
        if (avatarUrl != null) {
            int avatarSize = relationViewHolder.avatarSize;
            // The holder's avatarSize is used for both width and height.
            AvatarLoadRequest buildRequest = ImageLoaderHelper.buildRequest((SmartImageView) relationViewHolder.avatarView.getValue(), avatarUrl, avatarSize, avatarSize, 2130971891, 0, true);
            buildRequest.cacheStrategy = CoverSourceType.SMALL;
            String tag = MusicListAdapter.TAG;
            Long uid = multiGuestLiveEventRegisteredUser.uid;
            // The uid is passed as a string, or as null when the user has no uid.
            ImageBinder.request(buildRequest, tag, uid != null ? uid.toString() : null, 0, false, null, null, 252);
        }
        // If the theme attribute does not resolve, the colour falls back to 0.
        Integer resolve = ThemeAttrResolver.resolve(R.attr.a0r, ((View) relationViewHolder.nameView.getValue()).getContext());
        ((TextView) relationViewHolder.nameView.getValue()).setTextColor(resolve != null ? resolve.intValue() : 0);
        ((TextView) relationViewHolder.nameView.getValue()).setText(multiGuestLiveEventRegisteredUser.nickName);
        Integer relationShip = multiGuestLiveEventRegisteredUser.relationShip;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. A null relationship counts as 0, and a
        // null uid is checked as a null id.
        Long userId = multiGuestLiveEventRegisteredUser.uid;
        // The relation label is shown only for followed users other than the current user
        ViewUtils.setVisibility((TuxTextView) relationViewHolder.relationTextView.getValue(), !IMUser.Companion.isFollowed(relationShip != null ? relationShip.intValue() : 0) || IMUser.Companion.isSelfUid(userId != null ? userId.toString() : null) ? 8 : 0);
        Integer resolve2 = ThemeAttrResolver.resolve(R.attr.a0u, ((View) relationViewHolder.nameView.getValue()).getContext());
        // The user name is set with an empty match string and the colour from attribute a0u,
        // falling back to 0.
        TextBinder.highlightMatch((TextView) relationViewHolder.userNameView.getValue(), multiGuestLiveEventRegisteredUser.userName, "", resolve2 != null ? resolve2.intValue() : 0);
        ViewVisibilityUtils.show((View) relationViewHolder.userNameView.getValue());
        // Users already marked read get no animation.
        if (multiGuestLiveEventRegisteredUser.isAlreadyRead) {
            return;
        }
        // A fresh helper is created around the row's itemView on every bind that reaches this
        // point.
        AnimationHelper animationHelper = new AnimationHelper(relationViewHolder.itemView);
        AnimatorSet animator = (AnimatorSet) animationHelper.animatorSet.getValue();
        if (animator == null || !animator.isStarted()) {
            ((AnimatorSet) animationHelper.animatorSet.getValue()).start();
        }
    }
}
