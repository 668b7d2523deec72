/*
 * Runs fade and scale animations on cell views by building a MotionModel and handing it to
 * MotionController. DeviceFlags5.useBezier selects between the shared bezier config and the spring
 * config for every method. The fade-out path pairs the Alpha_Exit motion with a separate
 * ValueAnimator and relies on ExitAnimatorListener to clear isExiting, cancel that animator and
 * run the completion callback when the fade ends. showAdaptive chooses a pad or tablet variant and
 * otherwise falls back to showAlpha.
 */
package app.ui;

import app.lambda.ValueUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.bytedance.tux.widget.RadiusLayout;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CellAnimator {
    public static final List<MotionStateParam> ALPHA_SHOW_ANIMATIONS = Collections.singletonList(new MotionStateParam("Alpha_Show", new AlphaValue(0.0f, 1.0f)));
    public static final BezierParam BEZIER_CONFIG = new BezierParam(new MotionFloatValue(0.0f), new MotionFloatValue(0.0f), new MotionFloatValue(1.0f), new MotionFloatValue(1.0f), 150L);
    public static final List<MotionStateParam> EXIT_ANIMATIONS = Collections.singletonList(new MotionStateParam("Alpha_Exit", new AlphaValue(1.0f, 0.0f)));
    public static final List<MotionStateParam> PAD_SHOW_ANIMATIONS = Collections.singletonList(new MotionStateParam("Pad_Show_Alpha", new AlphaValue(0.0f, 1.0f)));
    public static final SpringParam SPRING_CONFIG = new SpringParam(new MotionFloatValue(631.65f), new MotionFloatValue(50.27f));
    /**
     * Spring-mode entrance: X and Y scale settle from 1.1 to 1.0 while alpha goes from 0 to 1, so
     * the view shrinks slightly into place as it appears.
     */
    public static final List<MotionStateParam> SHOW_ANIMATIONS = ListFactory.listOf(new MotionStateParam[]{new MotionStateParam("ScaleX", new ScaleXRange(1.1f, 1.0f)), new MotionStateParam("ScaleY", new ScaleYRange(1.1f, 1.0f)), new MotionStateParam("Alpha_Show", new AlphaValue(0.0f, 1.0f))});
    /**
     * True from the start of a fade-out until ExitAnimatorListener clears it at the end of
     * Alpha_Exit; guards against overlapping exits.
     */
    public boolean isExiting;
    public boolean isInteractive;

    /**
     * Builds, but does not start, an animator that runs a float from 0.5 down to 0 over 350 ms and
     * forwards every frame to function1 through ValueUpdateListener.
     */
    public static ValueAnimator createProgressAnimator(Function1 function1) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.5f, 0.0f});
        ofFloat.setInterpolator(InterpolatorFactory.create(0.33f, 0.86f, 0.2f, 1.0f));
        ofFloat.setDuration(350L);
        ofFloat.addUpdateListener(new ValueUpdateListener(function1, 26));
        return ofFloat;
    }

    /**
     * With bezier on, only alpha fades from 0 to 1; with spring, the view also scales from 1.1 to
     * 1.0. isInteractive is passed to the controller unchanged.
     */
    public final void showAlpha(Context context, View view) {
        MotionModel motionModel;
        if (DeviceFlags5.useBezier) {
            motionModel = new MotionModel(SpringType.BEZIER, BEZIER_CONFIG, ALPHA_SHOW_ANIMATIONS);
        } else {
            motionModel = new MotionModel(SpringType.SPRING, SPRING_CONFIG, SHOW_ANIMATIONS);
        }
        new MotionController(context, view, motionModel, this.isInteractive).startMotion(true);
    }

    /**
     * Fades the view out, alpha 1 to 0, while the progress animator runs 0.5 to 0 through
     * function1. A call made while isExiting is true does nothing, so at most one fade-out runs at
     * a time.
     */
    public final void show(Context context, View view, Function1<? super Float, Unit> function1, Function0<Unit> function0) {
        MotionModel motionModel;
        if (!this.isExiting) {
            ValueAnimator createProgressAnimator = createProgressAnimator(function1);
            if (DeviceFlags5.useBezier) {
                motionModel = new MotionModel(SpringType.BEZIER, BEZIER_CONFIG, EXIT_ANIMATIONS);
            } else {
                motionModel = new MotionModel(SpringType.SPRING, SPRING_CONFIG, EXIT_ANIMATIONS);
            }
            MotionController motionController = new MotionController(context, view, motionModel, this.isInteractive);
            // The listener key matches the name of the single EXIT_ANIMATIONS entry, so it is tied
            // to this fade's end.
            motionController.addListener("Alpha_Exit", new ExitAnimatorListener(this, createProgressAnimator, function0));
            motionController.startMotion(true);
            createProgressAnimator.start();
            // Set only after both animations have started; ExitAnimatorListener resets it to false
            // once the fade ends.
            this.isExiting = true;
        }
    }

    /**
     * On pad or tablet, the constrained frame fades in; in spring mode the radius layout also
     * slides from the screen height to 0, for example from 2000 px to 0 on a 2000 px screen. On
     * other devices only radiusLayout gets showAlpha.
     */
    public final void showAdaptive(Context context, RadiusLayout radiusLayout, ConstrainedFrameLayout constrainedFrameLayout) {
        if (ScreenUtils3.isPad(context) || ScreenUtils3.isTablet(context)) {
            MotionModel motionModel;
            if (DeviceFlags5.useBezier) {
                motionModel = new MotionModel(SpringType.BEZIER, BEZIER_CONFIG, PAD_SHOW_ANIMATIONS);
            } else {
                motionModel = new MotionModel(SpringType.SPRING, SPRING_CONFIG, PAD_SHOW_ANIMATIONS);
            }
            MotionController motionController = new MotionController(context, constrainedFrameLayout, motionModel, this.isInteractive);
            motionController.startMotion(true);
            // The slide-up exists only in spring mode; in bezier mode the pad show is the fade
            // alone.
            if (!DeviceFlags5.useBezier) {
                new MotionController(context, radiusLayout, new MotionModel(SpringType.SPRING, SPRING_CONFIG, Collections.singletonList(new MotionStateParam("Pad_Show_Y", new TranslationYState(ScreenUtils3.getScreenHeight(context), 0.0f)))), this.isInteractive).startMotion(true);
            }
            return;
        }
        showAlpha(context, radiusLayout);
    }
}
