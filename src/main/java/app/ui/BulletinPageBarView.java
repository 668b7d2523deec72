/*
 * Bar view that shows a bulletin board's avatar, name, owner nickname with an account icon, and
 * member count. The constructor inflates the layout into this view; each child is then looked up
 * by id on the first call to its getter and cached in a public field, which the matching setter
 * can overwrite. The display methods all go through those getters, so they rely on the inflated
 * layout holding each id with the expected view type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinPageBarView extends LinearLayout {
    /**
     * Cached child views; each stays null until its getter first looks it up or a setter stores a
     * value.
     */
    public AvatarView5 bulletinPageBarInfoAvatar;
    public EllipsizeLinearLayout2 bulletinPageBarInfoArea;
    public LinearLayout bulletinPageBarInfoAreaSub;
    public TuxTextView bulletinPageBarInfoName;
    public TuxTextView bulletinPageBarInfoUsername;
    public TuxIconView bulletinPageBarInfoUsernameIcon;
    public TuxTextView bulletinPageBarInfoMember;
    public LinearLayout bulletinPageBarInfoRoot;

    public BulletinPageBarView(final Context context) {
        // No attribute set and default style 0, so the view takes only what the inflated layout
        // and later calls give it.
        super(context, null, 0);
        // Inflates with this view as the root, attaching the children so the findViewById lookups
        // in the getters can find them.
        LinearLayout.inflate(context, R.layout.a5p, this);
    }

    /**
     * Looks the child up on the first call and caches it, so later calls skip the search. If the
     * id is absent, null is cached and the next call searches again; a view of another type makes
     * the cast throw ClassCastException. Every getter below follows this same pattern with its own
     * id.
     */
    public final EllipsizeLinearLayout2 getBulletinPageBarInfoAreaFromXml() {
        View view = this.bulletinPageBarInfoArea;
        if (view == null) {
            view = findViewById(R.id.cq6);
            this.bulletinPageBarInfoArea = (EllipsizeLinearLayout2) view;
        }
        return (EllipsizeLinearLayout2) view;
    }

    public final LinearLayout getBulletinPageBarInfoAreaSubFromXml() {
        View view = this.bulletinPageBarInfoAreaSub;
        if (view == null) {
            view = findViewById(R.id.cq7);
            this.bulletinPageBarInfoAreaSub = (LinearLayout) view;
        }
        return (LinearLayout) view;
    }

    public final AvatarView5 getBulletinPageBarInfoAvatarFromXml() {
        View view = this.bulletinPageBarInfoAvatar;
        if (view == null) {
            view = findViewById(R.id.cq8);
            this.bulletinPageBarInfoAvatar = (AvatarView5) view;
        }
        return (AvatarView5) view;
    }

    public final TuxTextView getBulletinPageBarInfoMemberFromXml() {
        View view = this.bulletinPageBarInfoMember;
        if (view == null) {
            view = findViewById(R.id.cq9);
            this.bulletinPageBarInfoMember = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxTextView getBulletinPageBarInfoNameFromXml() {
        View view = this.bulletinPageBarInfoName;
        if (view == null) {
            view = findViewById(R.id.cq_);
            this.bulletinPageBarInfoName = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final LinearLayout getBulletinPageBarInfoRootFromXml() {
        View view = this.bulletinPageBarInfoRoot;
        if (view == null) {
            view = findViewById(R.id.cqa);
            this.bulletinPageBarInfoRoot = (LinearLayout) view;
        }
        return (LinearLayout) view;
    }

    public final TuxTextView getBulletinPageBarInfoUsernameFromXml() {
        View view = this.bulletinPageBarInfoUsername;
        if (view == null) {
            view = findViewById(R.id.cqb);
            this.bulletinPageBarInfoUsername = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxIconView getBulletinPageBarInfoUsernameIconFromXml() {
        View view = this.bulletinPageBarInfoUsernameIcon;
        if (view == null) {
            view = findViewById(R.id.cqc);
            this.bulletinPageBarInfoUsernameIcon = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    /**
     * Shows the owner nickname and account icon only for the live-arena account type whose icon
     * resolves to a local image; any other type, a null accountIcon or an icon that does not
     * resolve hides both views. A null bulletinBoardInfo throws at the first call.
     */
    public final void setAccountNameAndIcon(BulletinBoardInfo bulletinBoardInfo) {
        RemoteIcon remoteIcon;
        if (bulletinBoardInfo.getAccountType() != BulletinAccountType.BULLETIN_ACCOUNT_TYPE_LIVE_ARENA.getType()) {
            LiveDataUtils2.hide(getBulletinPageBarInfoUsernameFromXml());
            LiveDataUtils2.hide(getBulletinPageBarInfoUsernameIconFromXml());
            return;
        }
        TuxImageModel accountIcon = bulletinBoardInfo.getAccountIcon();
        if (accountIcon != null) {
            remoteIcon = InboxTuxHelper.resolveLocalImage(getContext(), accountIcon);
        } else {
            remoteIcon = null;
        }
        if (remoteIcon == null) {
            LiveDataUtils2.hide(getBulletinPageBarInfoUsernameFromXml());
            LiveDataUtils2.hide(getBulletinPageBarInfoUsernameIconFromXml());
            return;
        }
        // Visibility 0 is View.VISIBLE; both views are made visible before they are filled.
        ViewVisibility4.setVisibility(0, getBulletinPageBarInfoUsernameFromXml());
        ViewVisibility4.setVisibility(0, getBulletinPageBarInfoUsernameIconFromXml());
        TuxTextView bulletinPageBarInfoUsernameFromXml = getBulletinPageBarInfoUsernameFromXml();
        User channelOwner = bulletinBoardInfo.getChannelOwner();
        // A null channel owner sets null text, which shows as empty, while the icon is still
        // displayed.
        bulletinPageBarInfoUsernameFromXml.setText(channelOwner != null ? channelOwner.getNickname() : null);
        TuxIconView bulletinPageBarInfoUsernameIconFromXml = getBulletinPageBarInfoUsernameIconFromXml();
        // The icon is built from the resolved icon's raw resource and tint.
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = remoteIcon.iconRawRes;
        iconDrawableBuilder.tint = remoteIcon.iconTint;
        bulletinPageBarInfoUsernameIconFromXml.setTuxIcon(iconDrawableBuilder);
    }

    public final void setAvatar(String str) {
        // Only the avatar view and the string are passed from the caller; all other arguments are
        // fixed values.
        AvatarView5.loadWithOptions(getBulletinPageBarInfoAvatarFromXml(), str, false, null, null, false, false, null, null, false, null, 1022);
    }

    /**
     * Each setter replaces a cached child, which the matching getter then returns without a
     * lookup; storing null makes the next getter call search by id again.
     */
    public final void setBulletinPageBarInfoAreaFromXml(EllipsizeLinearLayout2 layout) {
        this.bulletinPageBarInfoArea = layout;
    }

    public final void setBulletinPageBarInfoAreaSubFromXml(LinearLayout layout) {
        this.bulletinPageBarInfoAreaSub = layout;
    }

    public final void setBulletinPageBarInfoAvatarFromXml(AvatarView5 avatarView) {
        this.bulletinPageBarInfoAvatar = avatarView;
    }

    public final void setBulletinPageBarInfoMemberFromXml(TuxTextView view) {
        this.bulletinPageBarInfoMember = view;
    }

    public final void setBulletinPageBarInfoNameFromXml(TuxTextView view) {
        this.bulletinPageBarInfoName = view;
    }

    public final void setBulletinPageBarInfoRootFromXml(LinearLayout layout) {
        this.bulletinPageBarInfoRoot = layout;
    }

    public final void setBulletinPageBarInfoUsernameFromXml(TuxTextView view) {
        this.bulletinPageBarInfoUsername = view;
    }

    public final void setBulletinPageBarInfoUsernameIconFromXml(TuxIconView view) {
        this.bulletinPageBarInfoUsernameIcon = view;
    }

    /**
     * The cast throws if the root's layout params are not MarginLayoutParams, and a missing root
     * throws NullPointerException. The same params object is changed in place, then handed back to
     * the root through ViewUtils5.applyLayoutParams.
     */
    public final void setMarginEnd(int i) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getBulletinPageBarInfoRootFromXml().getLayoutParams();
        marginLayoutParams.setMarginEnd(i);
        ViewUtils5.applyLayoutParams(getBulletinPageBarInfoRootFromXml(), marginLayoutParams);
    }

    /**
     * Logs the count even when it is null, then sets the member text only for a value of zero or
     * more. For example, -1 logs "setMembers: subscriberCount = -1" and returns without touching
     * the member text; null or negative values keep whatever text was shown before.
     */
    public final void setMembers(Long l) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("setMembers: subscriberCount = ");
        builder.append(l);
        BulletinUtils.logBoard(StringBuilderUtils.build(builder));
        if (l != null) {
            long longValue = l.longValue();
            if (longValue >= 0) {
                getBulletinPageBarInfoMemberFromXml().setText(BulletinUtils.formatCount(R.plurals.c8, longValue));
            }
        }
    }

    public final void setName(String str) {
        // A null name shows as empty text.
        getBulletinPageBarInfoNameFromXml().setText(str);
    }
}
