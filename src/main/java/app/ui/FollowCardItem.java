/*
 * Wraps one follow-card widget, its card model and the message that produced it as a PriorityInfo
 * entry for notification ordering and display. The message id serves as both identity and scene
 * key, and the widget itself is returned as the display info. Focus and root view are read live
 * from the widget's current view. Most status methods return constants, so the item always reports
 * itself clickable, ready, visible, on screen and focus-locked, and never exclusive.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.programmedlive.model.FollowCard;
import com.bytedance.android.livesdk.model.message.FollowCardMessage;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

import java.util.List;
import java.util.Map;

public final class FollowCardItem implements PriorityInfo {
    public final FollowCard card;
    public final ProgrammedLiveFollowCardWidget widget;
    public final FollowCardMessage message;
    /**
     * Captured once when the item is built, so later calls report the arrival time rather than the
     * current time.
     */
    public final long enterTime = ClockUtil.now();

    @Override
    public final long getEnterTime() {
        return this.enterTime;
    }

    @Override
    public final String getId() {
        // Id and scene key are the same string; a message id of 42 yields "42" for both.
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getSceneKey() {
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getBusinessName() {
        return "programmed_live";
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return this.widget;
    }

    @Override
    public final int getComponentType() {
        // The cast holds because getDisplayInfo returns the widget field itself.
        return ((ProgrammedLiveFollowCardWidget) getDisplayInfo()).getComponentType();
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.widget.getView();
        // Without an attached view, the state is built from false instead of failing.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final View getRootView() {
        View view = this.widget.getView();
        return view != null ? view.getRootView() : null;
    }

    @Override
    public final ConsumeType getConsumeType() {
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final String getCardName() {
        List<User> multiUserList;
        Boolean hasMultiUsers;
        // A multiUserList of two users sets the flag true and picks the multi-following name,
        // while an empty list sets it false and picks the single name. A missing card or list
        // leaves the flag null for ViewUtils.isTrue to judge.
        if (this.card != null && (multiUserList = this.card.multiUserList) != null) {
            hasMultiUsers = !multiUserList.isEmpty();
        } else {
            hasMultiUsers = null;
        }
        String str;
        if (ViewUtils.isTrue(hasMultiUsers)) {
            str = "program_live_multi_following_card";
        } else {
            str = "program_live_following_card";
        }
        return str;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final Boolean isInView() {
        return null;
    }

    @Override
    public final boolean isFocusLocked() {
        return true;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    public FollowCardItem(ProgrammedLiveFollowCardWidget programmedLiveFollowCardWidget, FollowCard followCard, FollowCardMessage followCardMessage) {
        this.widget = programmedLiveFollowCardWidget;
        this.card = followCard;
        this.message = followCardMessage;
    }
}
