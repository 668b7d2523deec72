/*
 * Runs a spring animation that moves and resizes a camera mode image view onto a target view, then
 * reports the mode change. Both views are measured once, and a translation motion is started on
 * the animated view. The size and margin deltas go to SizeAnimListener2, which applies them on
 * each update. run wraps the work in trace markers and an exception guard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;

public final class MotionCurveRunnable implements Runnable {

    public final ChangeCameraModeFragment fragment;
    public final ChangeModeEvent event;
    public final float startValue;
    public final float endValue;

    public MotionCurveRunnable(ChangeCameraModeFragment this$0, ChangeModeEvent changeModeEvent, float f, float f2) {
        this.fragment = this$0;
        this.event = changeModeEvent;
        this.startValue = f;
        this.endValue = f2;
    }

    public final void setMotionCurveAnim() {
        View view = this.fragment.animatedView;
        if (view == null) {
            view = null;
        }
        // Stops early when the animated view has no parent or the fragment's host is detached.
        if (view.getParent() == null) {
            return;
        }
        if (StartupInitTasksBackgroundControlledKt.isHostDetached(this.fragment)) {
            return;
        }
        final ChangeCameraModeFragment changeCameraModeFragment = this.fragment;
        final float f = this.startValue;
        final float f2 = this.endValue;
        View view2 = changeCameraModeFragment.targetView;
        if (view2 == null) {
            view2 = null;
        }
        int left = view2.getLeft();
        View view3 = changeCameraModeFragment.animatedView;
        if (view3 == null) {
            view3 = null;
        }
        // Offsets from the animated view to the target, taken from getLeft and getTop, which are
        // relative to each view's parent. For example, a target left of 60 and an animated left of
        // 20 give 40.
        final int left2 = left - view3.getLeft();
        View view4 = changeCameraModeFragment.targetView;
        if (view4 == null) {
            view4 = null;
        }
        int top = view4.getTop();
        View view5 = changeCameraModeFragment.animatedView;
        if (view5 == null) {
            view5 = null;
        }
        final int top2 = top - view5.getTop();
        View view6 = changeCameraModeFragment.animatedView;
        if (view6 == null) {
            view6 = null;
        }
        final int width = view6.getWidth();
        View view7 = changeCameraModeFragment.animatedView;
        if (view7 == null) {
            view7 = null;
        }
        final int height = view7.getHeight();
        View view8 = changeCameraModeFragment.animatedView;
        if (view8 == null) {
            view8 = null;
        }
        // The animated view's current left edge becomes the start of the left margin that the size
        // listener interpolates.
        final int left3 = view8.getLeft();
        View view9 = changeCameraModeFragment.targetView;
        if (view9 == null) {
            view9 = null;
        }
        int height2 = view9.getHeight();
        View view10 = changeCameraModeFragment.animatedView;
        if (view10 == null) {
            view10 = null;
        }
        // Size deltas from the animated view to the target: a 100×100 image and a 200×150 target
        // give widthDelta 100 and heightDelta 50.
        int height3 = height2 - view10.getHeight();
        View view11 = changeCameraModeFragment.targetView;
        if (view11 == null) {
            view11 = null;
        }
        int width2 = view11.getWidth();
        View view12 = changeCameraModeFragment.animatedView;
        if (view12 == null) {
            view12 = null;
        }
        int width3 = width2 - view12.getWidth();
        // Only translationY is driven by the motion itself, from 0 to the vertical offset. Width,
        // height and left margin follow through the callback registered under the same key.
        TUXMotionStateParam tUXMotionStateParam = new TUXMotionStateParam("sizeAnim", new TranslationYState(0.0f, top2));
        View view13 = changeCameraModeFragment.animatedView;
        if (view13 == null) {
            view13 = null;
        }
        Context context = view13.getContext();
        ImageView view14 = changeCameraModeFragment.animatedView;
        if (view14 == null) {
            view14 = null;
        }
        // A spring model with two fixed dimension values and the single state above drives the
        // animated view.
        MotionController motionController = new MotionController(context, view14, new MotionModel(SpringType.SPRING, new SpringParam(new Dimension(322.27f), new Dimension(32.31f)), Collections.singletonList(tUXMotionStateParam)), false);
        // Argument order matches the listener's constructor: start and end values, then start and
        // delta pairs for width, height and left margin.
        motionController.addCallback("sizeAnim", new SizeAnimListener2(changeCameraModeFragment, f, f2, width, width3, height, height3, left3, left2));
        // The spec change is reported right after the motion starts, without waiting for it to
        // finish.
        motionController.startMotion(true);
        ((ChangeCameraSpecCallback) changeCameraModeFragment.getSpecCallback()).onSpecChanged.invoke(this.event);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ChangeCameraSpecScene@f306.setMotionCurveAnim$1");
        try {
            setMotionCurveAnim();
        } catch (Throwable th) {
            // Throwables the guard does not swallow are rethrown. Swallowed ones end the run
            // quietly.
            if (!ExceptionGuard.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("ChangeCameraSpecScene@f306.setMotionCurveAnim$1");
    }
}
