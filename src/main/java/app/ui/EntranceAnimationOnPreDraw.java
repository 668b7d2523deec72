/*
 * Fades a view in just before its first draw, and optionally slides it vertically from
 * AnimatedListLayout.entranceTranslationY to 0. Both properties share one Bezier curve (0.32,
 * 0.94, 0.6, 1.0) lasting 500 ms. The resulting controller is added to the host layout's
 * motionControllers list and started.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public final class EntranceAnimationOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final View target;
    public final AnimatedListLayout layout;
    public final boolean withTranslationY;

    public EntranceAnimationOnPreDraw(View target, AnimatedListLayout layout, boolean withTranslationY) {
        this.target = target;
        this.layout = layout;
        this.withTranslationY = withTranslationY;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so each registration starts exactly one animation.
        // Otherwise every later pre-draw pass would build and start another controller.
        ViewUtils5.removeOnPreDrawListener(this.target.getViewTreeObserver(), this);
        AnimatedListLayout host = this.layout;
        View view = this.target;
        boolean translate = this.withTranslationY;
        List<TUXMotionStateParam> params = ListUtils16.mutableListOfAnims(new TUXMotionStateParam[]{
                new TUXMotionStateParam("entrance_alpha", new AlphaRange(0.0f, 1.0f))});
        // The translation entry is added only on request, so a false flag gives an alpha-only
        // fade.
        if (translate) {
            params.add(new TUXMotionStateParam("entrance_translationY",
                    new TranslationYRange(AnimatedListLayout.entranceTranslationY, 0.0f)));
        }
        MotionModel model = new MotionModel(SpringType.BEZIER,
                new BezierParam(new MotionFloatValue(0.32f), new MotionFloatValue(0.94f), new MotionFloatValue(0.6f),
                        new MotionFloatValue(1.0f), 500L), params);
        MotionController controller = new MotionController(host.getContext(), view, model, false);
        ((ArrayList) host.motionControllers).add(controller);
        controller.startMotion(true);
        // Returning true lets the current frame draw instead of being cancelled.
        return true;
    }
}
