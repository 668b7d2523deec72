/*
 * Popup view for a follow prompt whose avatar, title, buttons and relation button are each looked
 * up by id once and cached in a field. Its static helpers work out how many days to wait before
 * the popup may show again, based on a per-key show count in MatchedFriendsKeva. They also store
 * that count along with a timestamp that many days ahead, and report follow taps to the matched
 * friends analytics. Lifecycle and dismiss calls are forwarded to one CollapseAnimationHelper that
 * the view owns.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.matchedfriends.data.MatchedFriendsKeva;
import com.ss.android.ugc.aweme.im.service.service.IMatchedFriendsAnalytics;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.tiktok.lite.R;

public final class FollowPopupView extends FrameLayout implements LifecycleAwareView {
    public AvatarImageView avatar;
    public TuxIconView closeButton;
    public PopupButton firstButton;
    public ConstraintLayout popupContainer;
    public View popupTopSeparator;
    public RelationButton relationButton;
    public TuxTextView title;
    public boolean hasShown;
    public IMUser user;
    /**
     * Owns the collapse animation and the dismiss listeners; the LifecycleAwareView methods below
     * delegate to it.
     */
    public final CollapseAnimationHelper animationHelper = new CollapseAnimationHelper();

    public FollowPopupView(Context context, AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        super(context, attributeSet, 0);
    }

    /**
     * Returns the wait in days for key str. A stored show count of 0, 1 or 2 gives 1 day, or 3
     * when z is true; any other count, including 3 or more or a negative one, gives 7 whatever z
     * is. For example, count 2 with z true gives 3, and count 4 gives 7.
     */
    public static int computeIntervalDays(String str, boolean z) {
        boolean z2;
        int showNum = MatchedFriendsKeva.INSTANCE.getFollowPopupShowNum(str);
        int i = 1;
        if (showNum != 0 && showNum != 1 && showNum != 2) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (z2) {
            if (z) {
                i = 3;
            }
        } else {
            i = 7;
        }
        return i;
    }

    /**
     * Does nothing when the user or the lazily obtained analytics is null. The position is sent as
     * decimal text.
     */
    public static void logFollow(IMUser user, int position) {
        if (user != null) {
            // A follower status of exactly 1 yields follow_back; every other value yields follow.
            String followType = user.getFollowerStatus() == 1 ? "follow_back" : "follow";
            String extraInfo = StringHelper.toText(IMUserHelper.getExtraInfo(user));
            IMatchedFriendsAnalytics analytics = MatchedFriendsAnalyticsHolder.lazyAnalytics.getValue();
            if (analytics != null) {
                String uid = user.getUid();
                // A null uid is reported as an empty string rather than skipping the event.
                analytics.reportFollow(uid == null ? "" : uid, followType, user.getRecType(), String.valueOf(position), extraInfo, ServiceLocator.instance.getUserId());
            }
        }
    }

    /**
     * Records a showing for key str. When z is true the show count goes up by one, and in every
     * non-null case the timestamp is set i days past now. A null key stores nothing.
     */
    public static void updatePopupRecord(int i, String str, boolean z) {
        MatchedFriendsKeva keva = MatchedFriendsKeva.INSTANCE;
        if (str == null) {
            return;
        }
        if (z) {
            // The key is the fixed prefix, then MatchedFriendsKeva.getKeySuffix(), then str; the
            // new count is the current count plus one.
            String str2 = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("key_maf_follow_popup_show_num").append(MatchedFriendsKeva.getKeySuffix()))).append(str));
            keva.getKeva().storeInt(str2, keva.getFollowPopupShowNum(str) + 1);
        }
        // The timestamp key uses the same layout as the count key, with its own prefix.
        String str3 = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("key_maf_follow_popup_timestamp").append(MatchedFriendsKeva.getKeySuffix()))).append(str));
        // The multiplication is done in long because the constant is long, so it does not overflow
        // int; for example, i = 7 adds 604800000 ms.
        keva.getKeva().storeLong(str3, System.currentTimeMillis() + (i * 86400000L));
    }

    /**
     * Each getter below looks its child up by id on the first call and caches it. If the lookup
     * returns null, nothing is cached and the next call looks again.
     */
    public final AvatarImageView getAvatarFromXml() {
        if (this.avatar == null) {
            this.avatar = findViewById(R.id.b9_);
        }
        return this.avatar;
    }

    public final TuxIconView getCloseButtonFromXml() {
        if (this.closeButton == null) {
            this.closeButton = findViewById(R.id.dpc);
        }
        return this.closeButton;
    }

    public final PopupButton getFirstButtonFromXml() {
        if (this.firstButton == null) {
            this.firstButton = findViewById(R.id.hjm);
        }
        return this.firstButton;
    }

    public final ConstraintLayout getPopupContainerFromXml() {
        if (this.popupContainer == null) {
            this.popupContainer = findViewById(R.id.qtl);
        }
        return this.popupContainer;
    }

    public final View getPopupTopSeparatorFromXml() {
        if (this.popupTopSeparator == null) {
            this.popupTopSeparator = findViewById(R.id.qtv);
        }
        return this.popupTopSeparator;
    }

    public final RelationButton getRelationBtnFromXml() {
        if (this.relationButton == null) {
            this.relationButton = findViewById(R.id.sel);
        }
        return this.relationButton;
    }

    public final TuxTextView getTitleFromXml() {
        if (this.title == null) {
            this.title = findViewById(R.id.title);
        }
        return this.title;
    }

    /**
     * The dismiss-listener and host-event methods only forward to animationHelper.
     */
    @Override 
    public final void addDismissListener(ChangeListener changeListener) {
        this.animationHelper.addDismissListener(changeListener);
    }

    @Override 
    public final void dismiss() {
        this.animationHelper.dismiss();
    }

    @Override 
    public final void onHostEvent() {
        this.animationHelper.onHostEvent();
    }

    @Override 
    public final void removeDismissListener(ChangeListener changeListener) {
        this.animationHelper.removeDismissListener(changeListener);
    }

    /**
     * Each setter replaces the cached child, so the matching getter returns it without a lookup;
     * setting null makes the next get look the child up again.
     */
    public final void setAvatarFromXml(AvatarImageView view) {
        this.avatar = view;
    }

    public final void setCloseButtonFromXml(TuxIconView view) {
        this.closeButton = view;
    }

    public final void setFirstButtonFromXml(PopupButton view) {
        this.firstButton = view;
    }

    public final void setPopupContainerFromXml(ConstraintLayout view) {
        this.popupContainer = view;
    }

    public final void setPopupTopSeparatorFromXml(View view) {
        this.popupTopSeparator = view;
    }

    public final void setRelationBtnFromXml(RelationButton view) {
        this.relationButton = view;
    }

    public final void setTitleFromXml(TuxTextView view) {
        this.title = view;
    }
}
