/*
 * Reacts to the start of an animated drawable by moving the host banner between its fans-club and
 * follow states. When the host is showing, one of three cases runs. With followAnimReady, it hides
 * the follow child views and animates a width from the anchor's width to the expanded width. When
 * the fans club is joined, it hides the fans-club view and switches state. Otherwise, it collapses
 * and resets the follow view and fades its children back in. When the host is not showing, it
 * hides the fans-club view and, in FOLLOW_ANIM, runs a 200 ms animator over the anchor's gradient
 * background. Each path then posts UserContainerWidgetChangeEvent.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.ALAdapterS14S0100000_17;
import Y.ALAdapterS14S0200000_17;
import Y.ALAdapterS4S0200000_6;
import Y.AUListenerS252S0100000_17;
import Y.AUListenerS78S0110000_17;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.UserContainerWidgetChangeEvent;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubAnimationProtectionSetting;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubFollowAnimOptimizeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.tiktok.lite.R;

public final class FansClubAnimListener extends AnimationListenerAdapter {
    public final BannerHostView bannerHost;

    public FansClubAnimListener(BannerHostView bannerHost) {
        this.bannerHost = bannerHost;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
        if (this.bannerHost.isShowing()) {
            if (this.bannerHost.followAnimReady) {
                // The animation below needs all three. If any is missing, nothing animates here,
                // but the change event is still posted at the end.
                if (this.bannerHost.container != null && this.bannerHost.state == FansClubState2.FOLLOW_ANIM && this.bannerHost.followAnimView != null) {
                    BannerHostView bannerHost = this.bannerHost;
                    ViewVisibility4.setVisibility(0, bannerHost.followContainer);
                    View iconView = this.bannerHost.followAnimView.getIconView();
                    View labelView = this.bannerHost.followAnimView.getLabelView();
                    View arrowView = this.bannerHost.followAnimView.getArrowView();
                    // These views are hidden before beginDelayedTransition captures its start
                    // state, so the hides are not animated. ChangeBounds animates only bounds
                    // changes laid out after that call, over 300 ms.
                    ViewVisibility4.setVisibility(8, labelView);
                    ViewVisibility4.setVisibility(8, iconView);
                    ViewVisibility4.setVisibility(8, arrowView);
                    Transition changeBounds = new ChangeBounds();
                    changeBounds.setDuration(300L);
                    TransitionManager.beginDelayedTransition((ViewGroup) this.bannerHost.container, changeBounds);
                    // The color runs from R.color.a2d to -1, which is 0xFFFFFFFF (opaque white).
                    // ArgbEvaluator interpolates each channel separately, because plain int
                    // interpolation between two colors passes through unrelated hues.
                    ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(new int[]{this.bannerHost.context.getResources().getColor(R.color.a2d), -1});
                    valueAnimatorOfInt.setEvaluator(new ArgbEvaluator());
                    valueAnimatorOfInt.setDuration(300L);
                    valueAnimatorOfInt.addUpdateListener(new AUListenerS252S0100000_17(bannerHost, 77));
                    valueAnimatorOfInt.addListener(new ALAdapterS14S0100000_17(bannerHost, 63));
                    ObjectAnimator objectAnimatorSetDuration = ObjectAnimator.ofFloat(bannerHost.fansClubView, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(300L);
                    objectAnimatorSetDuration.addListener(new ALAdapterS14S0100000_17(bannerHost, 64));
                    // The start width is the anchor's last measured width, or 0 when there is no
                    // anchor, in which case the value grows from zero.
                    int width = bannerHost.anchorView != null ? bannerHost.anchorView.getMeasuredWidth() : 0;
                    int expandedWidth = bannerHost.followAnimView.getExpandedWidth();
                    ValueAnimator valueAnimatorOfInt2 = ValueAnimator.ofInt(new int[]{width, expandedWidth});
                    // The flag is true only when the width shrinks to a positive target. For
                    // example, 240 to 180 gives true, while 120 to 180 or 240 to 0 gives false.
                    valueAnimatorOfInt2.addUpdateListener(new AUListenerS78S0110000_17(bannerHost, width > expandedWidth && expandedWidth > 0, 1));
                    valueAnimatorOfInt2.addListener(new ALAdapterS14S0100000_17(bannerHost, 65));
                    valueAnimatorOfInt2.setDuration(300L);
                    // It starts once the 300 ms color and fade animators end, so the whole set
                    // runs 600 ms.
                    valueAnimatorOfInt2.setStartDelay(300L);
                    // The set is stored on the host and replaces any earlier reference; the old
                    // set is not cancelled here.
                    bannerHost.animatorSet = new AnimatorSet();
                    bannerHost.animatorSet.playTogether(valueAnimatorOfInt, objectAnimatorSetDuration, valueAnimatorOfInt2);
                    bannerHost.animatorSet.start();
                }
            } else if (this.bannerHost.isFansClubJoined()) {
                ViewVisibility4.setVisibility(8, this.bannerHost.fansClubView);
                this.bannerHost.setState(FansClubState2.FANS_CLUB_JOINED);
            } else if (this.bannerHost.container != null && this.bannerHost.state == FansClubState2.FOLLOW_ANIM && this.bannerHost.followAnimView != null) {
                // Both setExpanded(false) and reset() run before getCollapsedWidth is read further
                // down.
                this.bannerHost.followAnimView.setExpanded(false);
                BannerHostView bannerHost2 = this.bannerHost;
                ViewVisibility4.setVisibility(0, bannerHost2.followContainer);
                View iconView2 = this.bannerHost.followAnimView.getIconView();
                View labelView2 = this.bannerHost.followAnimView.getLabelView();
                View arrowView2 = this.bannerHost.followAnimView.getArrowView();
                this.bannerHost.followAnimView.reset();
                Transition changeBounds2 = new ChangeBounds();
                changeBounds2.setDuration(300L);
                TransitionManager.beginDelayedTransition((ViewGroup) this.bannerHost.container, changeBounds2);
                ValueAnimator valueAnimatorOfInt3 = ValueAnimator.ofInt(new int[]{this.bannerHost.context.getResources().getColor(R.color.a2d), -1});
                valueAnimatorOfInt3.setEvaluator(new ArgbEvaluator());
                valueAnimatorOfInt3.setDuration(300L);
                valueAnimatorOfInt3.addUpdateListener(new AUListenerS252S0100000_17(bannerHost2, 75));
                valueAnimatorOfInt3.addListener(new ALAdapterS14S0100000_17(bannerHost2, 54));
                ObjectAnimator objectAnimatorSetDuration2 = ObjectAnimator.ofFloat(bannerHost2.fansClubView, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(300L);
                objectAnimatorSetDuration2.addListener(new ALAdapterS14S0100000_17(bannerHost2, 55));
                // Icon, label and arrow fade from 0 to 1 starting 300 ms in, after the fans-club
                // view has faded out, together with the width change.
                ObjectAnimator objectAnimatorSetDuration3 = ObjectAnimator.ofFloat(iconView2, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300L);
                objectAnimatorSetDuration3.addListener(new ALAdapterS11S0100000_13(iconView2, 40));
                objectAnimatorSetDuration3.setStartDelay(300L);
                ObjectAnimator objectAnimatorSetDuration4 = ObjectAnimator.ofFloat(labelView2, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300L);
                objectAnimatorSetDuration4.addListener(new ALAdapterS14S0200000_17(labelView2, bannerHost2, 9));
                objectAnimatorSetDuration4.setStartDelay(300L);
                ObjectAnimator objectAnimatorSetDuration5 = ObjectAnimator.ofFloat(arrowView2, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300L);
                objectAnimatorSetDuration5.addListener(new ALAdapterS11S0100000_13(arrowView2, 41));
                objectAnimatorSetDuration5.setStartDelay(300L);
                int width2 = bannerHost2.anchorView != null ? bannerHost2.anchorView.getMeasuredWidth() : 0;
                int collapsedWidth = bannerHost2.followAnimView.getCollapsedWidth();
                ValueAnimator valueAnimatorOfInt4 = ValueAnimator.ofInt(new int[]{width2, collapsedWidth});
                // For example, a 200 px anchor with a 120 px collapsed width gives true; a
                // collapsed width of 0 always gives false.
                boolean shrink = width2 > collapsedWidth && collapsedWidth > 0;
                valueAnimatorOfInt4.addUpdateListener(new AUListenerS78S0110000_17(bannerHost2, shrink, 0));
                // With this setting off, only the update listener is attached to the width
                // animator.
                if (LiveFansClubFollowAnimOptimizeSetting.INSTANCE.getValue()) {
                    valueAnimatorOfInt4.addListener(new FollowWidthListener(bannerHost2, shrink, collapsedWidth));
                }
                valueAnimatorOfInt4.setDuration(300L);
                valueAnimatorOfInt4.setStartDelay(300L);
                bannerHost2.animatorSet = new AnimatorSet();
                // Both lists hold the same six animators, and playTogether starts them all at
                // once; only their order in the set differs.
                if (LiveFansClubAnimationProtectionSetting.INSTANCE.changeAnimationOrder()) {
                    bannerHost2.animatorSet.playTogether(valueAnimatorOfInt3, objectAnimatorSetDuration2, objectAnimatorSetDuration3, objectAnimatorSetDuration5, valueAnimatorOfInt4, objectAnimatorSetDuration4);
                } else {
                    bannerHost2.animatorSet.playTogether(valueAnimatorOfInt3, objectAnimatorSetDuration2, objectAnimatorSetDuration3, objectAnimatorSetDuration4, objectAnimatorSetDuration5, valueAnimatorOfInt4);
                }
                bannerHost2.animatorSet.start();
            }
        } else {
            boolean joinedRecently = this.bannerHost.joinedFansClubRecently;
            ViewVisibility4.setVisibility(8, this.bannerHost.fansClubView);
            if (this.bannerHost.state == FansClubState2.FOLLOW_ANIM && this.bannerHost.anchorView != null) {
                GradientDrawable gradientDrawable = null;
                // A background that is not a GradientDrawable leaves the drawable null for both
                // listeners below, and the static BannerHostView.reset() is called instead.
                if (this.bannerHost.anchorView.getBackground() != null && (this.bannerHost.anchorView.getBackground() instanceof GradientDrawable)) {
                    gradientDrawable = (GradientDrawable) this.bannerHost.anchorView.getBackground();
                } else {
                    BannerHostView.reset();
                }
                GradientDrawable gradientDrawable2 = gradientDrawable;
                // The size is captured once here, so the listener works from the anchor's size at
                // the start of the fade.
                int measuredWidth = this.bannerHost.anchorView.getMeasuredWidth();
                int measuredHeight = this.bannerHost.anchorView.getMeasuredHeight();
                // The animator runs from 1 to 0 over 200 ms and is stored on the host as
                // collapseAnimator.
                this.bannerHost.collapseAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                this.bannerHost.collapseAnimator.addUpdateListener(new GradientFadeListener(bannerHost, measuredWidth, measuredHeight, gradientDrawable2));
                this.bannerHost.collapseAnimator.addListener(new ALAdapterS4S0200000_6(gradientDrawable2, bannerHost, 9));
                this.bannerHost.collapseAnimator.setDuration(200L);
                this.bannerHost.collapseAnimator.start();
            }
        }
        // Every path reaches this point, including when the guards above skip all animation;
        // nothing is posted without a data channel.
        DataChannel channel = this.bannerHost.dataChannel;
        if (channel != null) {
            channel.postEvent(UserContainerWidgetChangeEvent.class);
        }
    }
}
