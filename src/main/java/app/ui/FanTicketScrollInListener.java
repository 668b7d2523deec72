/*
 * Animator listener that ends a fan-ticket scroll-in on a BaseMultiGuestMask. Outside play mode it
 * hides the animation copy and fades the main ticket view to zero alpha. It writes the final count
 * text and sets the ticket width from the live-show setting. Both containers are reset to
 * wrap-content width.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

public final class FanTicketScrollInListener extends AnimatorListenerBase {

    public final BaseMultiGuestMask owner;
    public final String countText;
    public final int defaultWidth;
    public final int liveShowWidth;

    public FanTicketScrollInListener(BaseMultiGuestMask owner, String countText, int defaultWidth, int liveShowWidth) {
        this.owner = owner;
        this.countText = countText;
        this.defaultWidth = defaultWidth;
        this.liveShowWidth = liveShowWidth;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // In play mode the end callback returns at once and no views change.
        if (this.owner.isInPlayMode()) {
            return;
        }
        Logger26.debug("FanTicketContLog", StringBuilders.build(StringBuilders.obtain().append("animatorScrollIn onAnimationEnd,  countStr=").append(this.countText)));
        OnlineTicketView onlineTicketView = this.owner.onlineTicketAnimation;
        if (onlineTicketView != null) {
            // Visibility 8 is View.GONE, so the animation copy leaves the layout.
            ViewUtils5.setVisibility(onlineTicketView, 8);
        }
        ViewUtils5.setAlpha(this.owner.onlineTicket, 0.0f);
        this.owner.onlineTicket.setText(this.countText);
        // defaultWidth is used when live show is off and liveShowWidth when it is on.
        if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
            BaseMultiGuestMask baseMultiGuestMask = this.owner;
            baseMultiGuestMask.setWidth(baseMultiGuestMask.onlineTicket, this.defaultWidth);
        } else {
            BaseMultiGuestMask baseMultiGuestMask2 = this.owner;
            baseMultiGuestMask2.setWidth(baseMultiGuestMask2.onlineTicket, this.liveShowWidth);
        }
        View view = this.owner.fanTicketContainerInner;
        // -2 is WRAP_CONTENT, letting both containers shrink or grow to the new count text.
        if (view != null) {
            this.owner.setWidth(view, -2);
        }
        View fanTicketContainer = this.owner.getFanTicketContainer();
        if (fanTicketContainer != null) {
            this.owner.setWidth(fanTicketContainer, -2);
        }
    }
}
