/*
 * When an animation starts, prepares the widget's banner. If the anchor uses
 * ConstraintLayoutParams, it fixes the parent's width at its current size and stretches the anchor
 * to fill the parent with zero margins. It then sets the user info container's horizontal padding
 * by layout direction, registers layout and attach listeners, rounds the background corners and
 * begins a transition on the container.
 */
package app.ui;

import Y.ACListenerS136S0100000_17;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class GiftGalleryStartListener extends AnimatorListenerAdapter {
    public final LiveRoomUserInfoWidget widget;
    public final int paddingStart;
    public final int paddingEnd;

    public GiftGalleryStartListener(LiveRoomUserInfoWidget widget, int paddingStart, int paddingEnd) {
        this.widget = widget;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.widget.bannerHostView != null) {
            this.widget.bannerHostView.prepareBanner();
            BannerHostView bannerHostView = this.widget.bannerHostView;
            ViewGroup.LayoutParams layoutParams = bannerHostView.anchorView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayoutParams) {
                ViewGroup viewGroup = (ViewGroup) bannerHostView.anchorView.getParent();
                android.view.ViewGroup.LayoutParams layoutParams2 = viewGroup.getLayoutParams();
                // The parent width is pinned to its current pixel width before the anchor switches
                // to MATCH_PARENT (-1) below.
                layoutParams2.width = viewGroup.getWidth();
                ViewUtils5.applyLayoutParams(layoutParams2, viewGroup);
                layoutParams.width = -1;
                layoutParams.height = -1;
                ((ConstraintLayoutParams) layoutParams).startToEnd = -1;
                ((ConstraintLayoutParams) layoutParams).startToStart = 0;
                ((ConstraintLayoutParams) layoutParams).endToEnd = 0;
                ((ConstraintLayoutParams) layoutParams).setMarginStart(0);
                ((ConstraintLayoutParams) layoutParams).topMargin = 0;
                ((ConstraintLayoutParams) layoutParams).setMarginEnd(0);
                ((ConstraintLayoutParams) layoutParams).bottomMargin = 0;
                ViewUtils5.applyLayoutParams(layoutParams, bannerHostView.anchorView);
            }
        }
        // setPadding takes left, top, right, bottom. In LTR, left gets paddingEnd and right gets
        // paddingStart; in RTL it is the reverse. For example, start 12 and end 4 give left 4 and
        // right 12 in LTR.
        this.widget.userInfoContainer.setPadding(DisplayUtils3.isRtl() ? this.paddingStart : this.paddingEnd, 0, DisplayUtils3.isRtl() ? this.paddingEnd : this.paddingStart, 0);
        ViewUtils5.addOnLayoutListener(this.widget.userInfoLayout, new ACListenerS136S0100000_17(this, 101));
        ViewUtils5.addOnAttachListener(this.widget.userInfoContainer, new ACListenerS136S0100000_17(this, 102));
        Drawable background = this.widget.userInfoContainer.getBackground();
        // The 18 dp corner radius is set only on a GradientDrawable background; other backgrounds
        // keep their shape.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setCornerRadius(DisplayUtils3.dpToPx(18.0f));
        }
        TransitionManagerHelper.beginTransition(this.widget.userInfoContainer, new DismissEvent6());
    }
}
