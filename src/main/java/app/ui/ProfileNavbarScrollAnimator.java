/*
 * Runnable that, when run, animates an integer from 0 to the view's width minus 48 dp, or back
 * again when reverse is set. During the animation the view is clipped to an OutlineHolder outline.
 * The update listener receives the outline holder and view, and the end listener receives the view
 * and the end callback. run wraps the work in trace begin and end calls and rethrows only
 * throwables that ExceptionFilter does not ignore.
 */
package app.ui;

import app.listener.ScrollAnimatorEndListener;
import app.listener.ScrollAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavbarScrollAnimator implements Runnable {

    public final View view;
    public final boolean reverse;
    public final ProfileNavbarSettingProtocol navbarProtocol;
    public final long duration;
    public final Function0<Unit> onEnd;

    public ProfileNavbarScrollAnimator(View view,
                                        boolean reverse,
                                        ProfileNavbarSettingProtocol navbarProtocol,
                                        long duration,
                                        Function0<Unit> onEnd) {
        this.view = view;
        this.reverse = reverse;
        this.navbarProtocol = navbarProtocol;
        this.duration = duration;
        this.onEnd = onEnd;
    }

    public void animateScroll() {
        // A detached view is skipped entirely, so no listeners are attached and the end callback
        // is not run.
        if (view.getParent() == null) {
            return;
        }
        if (reverse) {
            // Reverse first makes the view visible, passing 0, the value of View.VISIBLE.
            ViewUtils5.setVisibility(0, view);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // For example, a width of 400 px at density 3 (48 dp = 144 px) gives a distance of 256;
        // forward runs 0 to 256, reverse 256 to 0.
        int moveDistance = width - DimensionUtils2.pxToInt(DpConverter2.dpToPx(48));
        OutlineHolder outlineHolder = new OutlineHolder(
                navbarProtocol, width, height, DimensionUtils2.pxToInt(DpConverter2.dpToPx(48)));
        view.setOutlineProvider(outlineHolder);
        view.setClipToOutline(true);
        ValueAnimator animator;
        if (reverse) {
            animator = ValueAnimator.ofInt(moveDistance, 0);
        } else {
            animator = ValueAnimator.ofInt(0, moveDistance);
        }
        animator.setDuration(duration);
        animator.setInterpolator(InterpolatorFactory3.createInterpolator());
        animator.addUpdateListener(new ScrollAnimatorUpdateListener(
                outlineHolder, view, 4));
        animator.addListener(new ScrollAnimatorEndListener(
                view, onEnd, 14));
        animator.start();
    }

    @Override
    public void run() {
        TraceLogger.begin(
                "ProfileNavbarSettingProtocol@e8db.scrollShowAnimation$2");
        try {
            animateScroll();
        } catch (Throwable t) {
            // Throwables the filter ignores are swallowed, so tracing ends normally; any other
            // throwable propagates from here.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end(
                "ProfileNavbarSettingProtocol@e8db.scrollShowAnimation$2");
    }
}
