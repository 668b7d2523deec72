/*
 * Animator listener that resets the fan-ticket count views of a MultiGuestV3FeedMaskWindow when a
 * scroll-in animation ends. It logs the count string, hides the holder's countTicketView, makes
 * countText transparent and sets the string on it. It then sizes countText with one of two margins
 * chosen by MultiGuestLiveShowConfigSetting. Last, it passes -2 as the size for the badge and
 * scroll views. The string, holder and both margins are fixed when the listener is constructed.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

public final class FanTicketScrollInAnimator extends AnimationListenerBase {
    public final String countStr;
    public final MultiGuestV3FeedMaskWindow holder;
    /**
     * Size passed to setLayoutSize for countText when the live-show setting is off; marginInLive
     * takes its place when the setting is on.
     */
    public final int normalMargin;
    public final int marginInLive;

    public FanTicketScrollInAnimator(String countStr,
                                     MultiGuestV3FeedMaskWindow holder,
                                     int normalMargin,
                                     int marginInLive) {
        super();
        this.countStr = countStr;
        this.holder = holder;
        this.normalMargin = normalMargin;
        this.marginInLive = marginInLive;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LiveLogger.logInfo(
                "FanTicketContLog",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("animatorScrollIn onAnimationEnd, ")
                                .append(" countStr=")
                                .append(countStr)
                )
        );
        // Passing 8 (View.GONE) removes the ticket view from layout rather than only hiding it.
        OnlineTicketView onlineTicketView = this.holder.countTicketView;
        if (onlineTicketView != null) {
            ViewExtUtils.setVisibility(onlineTicketView, 8);
        }
        OnlineTicketView onlineTicketView2 = this.holder.countText;
        // Alpha 0 keeps countText invisible while its text is replaced just below.
        if (onlineTicketView2 != null) {
            ViewExtUtils.setAlpha(onlineTicketView2, 0.0f);
        }
        TextView textView = this.holder.countText;
        if (textView != null) {
            textView.setText(this.countStr);
        }
        // The setting is read on each animation end, so a change takes effect at the next end
        // callback.
        if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
            // 未开启 Live Show
            OnlineTicketView onlineTicketView3 = this.holder.countText;
            MultiGuestV3FeedMaskWindow.setLayoutSize(this.normalMargin, onlineTicketView3);
        } else {
            // 已开启 Live Show
            OnlineTicketView onlineTicketView3 = this.holder.countText;
            MultiGuestV3FeedMaskWindow.setLayoutSize(this.marginInLive, onlineTicketView3);
        }
        View view = this.holder.badgeView;
        if (view != null) {
            // -2 is the value of LayoutParams.WRAP_CONTENT; each view gets it only when the holder
            // has that view.
            MultiGuestV3FeedMaskWindow.setLayoutSize(-2, view);
        }
        View scrollView = this.holder.scrollView;
        if (scrollView != null) {
            MultiGuestV3FeedMaskWindow.setLayoutSize(-2, scrollView);
        }
    }
}
