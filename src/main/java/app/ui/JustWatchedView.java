/*
 * Custom LinearLayout showing a just-watched indicator whose icon is either a 12 dp double
 * chevron, optionally turned 180 degrees, or a 16 dp spinner. Two 500 ms ValueAnimators built in
 * the constructor drive the panel: show runs 0 to 1 through PanelHeightUpdaterAlt, hide runs 1 to
 * 0 through PanelHeightUpdater, and PanelHideListener sets the view GONE when hiding ends. show
 * and startSpinner make the view VISIBLE before animating. When AnimationCancelSetting is enabled,
 * hide cancels the show animator, while show either restarts the spinner when spinning is set or
 * cancels the hide animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class JustWatchedView extends LinearLayout {
    /**
     * Cache for the icon found by getJustWatchedIconFromXml, so findViewById runs only while this
     * field is null; the setter can replace the cached view.
     */
    public TuxIconView iconView;
    public final ValueAnimator hideAnimator;
    /**
     * Copied from show's argument; true when the chevron is drawn turned by 180 degrees.
     */
    public boolean rotated;
    public final ValueAnimator showAnimator;
    /**
     * Cleared by hide. When it is true and AnimationCancelSetting is enabled, show restarts the
     * spinner instead of showing the chevron.
     */
    public boolean spinning;

    public JustWatchedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = ViewUtils2.inflaterFor(context);
        ViewUtils2.inflate(R.layout.eme, inflater, this);
        ViewTouchUtils.setPressedForeground(this, 0.0f);
        // Drives the panel from transparent and narrow to fully shown; each frame goes to
        // PanelHeightUpdaterAlt.
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        showAnimator.setDuration(500L);
        showAnimator.addUpdateListener(new PanelHeightUpdaterAlt(this, context));
        this.showAnimator = showAnimator;
        // Runs the reverse path, and PanelHideListener turns the view GONE once the animation
        // ends.
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideAnimator.setDuration(500L);
        hideAnimator.addUpdateListener(new PanelHeightUpdater(this, context));
        hideAnimator.addListener(new PanelHideListener(this));
        this.hideAnimator = hideAnimator;
    }

    public final TuxIconView getJustWatchedIconFromXml() {
        TuxIconView cached = this.iconView;
        if (cached != null) {
            return cached;
        }
        View found = findViewById(R.id.lj_);
        this.iconView = (TuxIconView) found;
        return (TuxIconView) found;
    }

    public final void setJustWatchedIconFromXml(TuxIconView view) {
        this.iconView = view;
    }

    public final void startSpinner() {
        TuxIconView icon = getJustWatchedIconFromXml();
        ViewUtils2.setRotation(icon, 0.0f);
        icon.setIconRes(R.raw.icon_spinner_normal);
        icon.setIconHeight(ResourceUtil.dpToPx(16));
        icon.setIconWidth(ResourceUtil.dpToPx(16));
        // Three full turns (1080 degrees) every 3000 ms, which is 360 degrees per second, pivoting
        // 8 dp from the icon view's top-left corner, the centre of the 16 dp icon set above.
        Animation anim = new RotateAnimation(0.0f, 1080.0f, ResourceUtil.dpToPxFloat(8), ResourceUtil.dpToPxFloat(8));
        // -1 is Animation.INFINITE and 1 is Animation.RESTART, so the spin repeats from 0 degrees
        // until hide clears it.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(1);
        anim.setDuration(3000L);
        anim.setAnimationListener(new AnimationEventListener(this, 2));
        int oldVisibility = getVisibility();
        // 0 is View.VISIBLE; the old visibility is read first so AttachInfoRecomputeHelper
        // receives both values.
        setVisibility(0);
        AttachInfoRecomputeHelper.recompute(oldVisibility, 0, this);
        getJustWatchedIconFromXml().startAnimation(anim);
    }

    public final void hide() {
        // Stopping a running show animation first keeps both 500 ms animators from writing alpha
        // and width on the same frames.
        if (AnimationCancelSetting.isEnabled()) {
            this.showAnimator.cancel();
        }
        getJustWatchedIconFromXml().clearAnimation();
        this.spinning = false;
        this.hideAnimator.start();
    }

    public final void show(boolean hasRotateInfo) {
        if (AnimationCancelSetting.isEnabled()) {
            if (this.spinning) {
                startSpinner();
                return;
            }
            // The cancel comes before setVisibility below, because cancelling makes Android call
            // PanelHideListener.onAnimationEnd, which sets the view GONE; the later call makes it
            // visible again.
            this.hideAnimator.cancel();
        }
        TuxIconView icon = getJustWatchedIconFromXml();
        // Rotation is reset to 0 first so that a previous 180-degree turn or spinner angle does
        // not carry over when hasRotateInfo is false.
        ViewUtils2.setRotation(icon, 0.0f);
        icon.setIconRes(R.raw.icon_chevron_down_double_fill);
        icon.setIconHeight(ResourceUtil.dpToPx(12));
        icon.setIconWidth(ResourceUtil.dpToPx(12));
        this.rotated = hasRotateInfo;
        if (hasRotateInfo) {
            ViewUtils2.setRotation(getJustWatchedIconFromXml(), 180.0f);
            this.rotated = hasRotateInfo;
        }
        int oldVisibility = getVisibility();
        setVisibility(0);
        AttachInfoRecomputeHelper.recompute(oldVisibility, 0, this);
        // The show animator is started and the profile_just_watched_animation event is logged only
        // when the animator is neither running nor started, so repeated show calls during one
        // animation log one event.
        if (!this.showAnimator.isRunning()) {
            if (!this.showAnimator.isStarted()) {
                ParamsBuilder params = new ParamsBuilder();
                params.putInt(3, "opt_platform_view_exp_value");
                EventTracker43.trackEventAll("profile_just_watched_animation", params.params);
                this.showAnimator.start();
            }
        }
    }
}
