/*
 * Animator listener that ends a scroll-in count animation on a ScoreElementView. It hides the
 * secondary score view and fades the main score view to zero alpha. It then writes the final count
 * text into that view and sets its width. The width is chosen by the live-show setting. The
 * background and clickable views are reset to wrap-content width. The start, repeat and cancel
 * callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

public final class CountScrollInListener implements Animator.AnimatorListener {

    public final ScoreElementView owner;
    public final String countText;
    public final int defaultWidth;
    public final int liveShowWidth;

    public CountScrollInListener(ScoreElementView owner, String countText, int defaultWidth, int liveShowWidth) {
        this.owner = owner;
        this.countText = countText;
        this.defaultWidth = defaultWidth;
        this.liveShowWidth = liveShowWidth;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When scoring is enabled the end callback returns at once, so none of the view updates
        // below run.
        if (ScoreElementView.isScoreEnabled()) {
            return;
        }
        MultiGuestUtilsKt.logError(this.owner.getRealTag(), StringBuilders.build(StringBuilders.obtain().append("animatorScrollIn onAnimationEnd,  countStr=").append(this.countText)));
        // Visibility 8 is View.GONE, so the secondary score view stops taking layout space.
        OnlineTicketView onlineTicketView = this.owner.secondaryScoreView;
        if (onlineTicketView != null) {
            ViewUtils5.setVisibility(onlineTicketView, 8);
        }
        OnlineTicketView onlineTicketView2 = this.owner.scoreView;
        // Alpha 0 leaves the main score view in place for layout while it draws nothing.
        ViewUtils5.setAlpha(onlineTicketView2 == null ? null : onlineTicketView2 == null ? null : onlineTicketView2, 0.0f);
        OnlineTicketView onlineTicketView3 = this.owner.scoreView;
        (onlineTicketView3 == null ? null : onlineTicketView3 == null ? null : onlineTicketView3).setText(this.countText);
        // With live show off the view gets defaultWidth, otherwise liveShowWidth; for example
        // defaultWidth 40 and liveShowWidth 56 give 56 while live show is open.
        if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
            OnlineTicketView onlineTicketView4 = this.owner.scoreView;
            ScoreElementView.setViewWidth(onlineTicketView4 == null ? null : onlineTicketView4, this.defaultWidth);
        } else {
            OnlineTicketView onlineTicketView5 = this.owner.scoreView;
            ScoreElementView.setViewWidth(onlineTicketView5 == null ? null : onlineTicketView5, this.liveShowWidth);
        }
        // A width of -2 is WRAP_CONTENT, so each container resizes to fit the new count.
        View view = this.owner.backgroundView;
        if (view != null) {
            ScoreElementView.setViewWidth(view, -2);
        }
        View view2 = this.owner.clickableView;
        if (view2 != null) {
            ScoreElementView.setViewWidth(view2, -2);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
