/*
 * An animation listener that, when the animation starts, resets the presenter and reports a
 * "course_progress" entry on the widget's data channel. That work is gated by a timestamp kept in
 * LiveSettings3.throttleGuard. reset() does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget;

public final class CourseProgressAction extends AnimationListenerBase {
    public final AnimationConfig4 presenter;
    public final PreviewLiveCenterWidget widget;

    @Override
    public final void reset() {
    }

    public CourseProgressAction(AnimationConfig4 presenter, PreviewLiveCenterWidget widget) {
        super();
        this.presenter = presenter;
        this.widget = widget;
    }

    @Override
    public final void onAnimationStart() {
        // Shown at most once per calendar day.
        if (!TimeUtil.isSameDay(LiveSettings3.throttleGuard.get().longValue())) {
            this.presenter.resetState();
            // Storing the current time after the reset is what makes a later start on the same day
            // skip this block, because TimeUtil.isSameDay is given this stored value.
            LiveSettings3.throttleGuard.set(Long.valueOf(System.currentTimeMillis()));
            CacheKeyBuilder4.reportEntry(this.widget.dataChannel, "course_progress");
        }
    }
}
