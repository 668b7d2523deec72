/*
 * Drives a two-axis scale animation on the continue button's label each time an observed step
 * index arrives. The index selects one entry from each parallel list: start scale, end scale, four
 * Bezier control values and a duration. Those entries feed a MotionController, which is stored on
 * the VideoIntroFragment before it starts. Indices outside the end-scale list, or a fragment with
 * no scene context, produce no animation.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public final class ContinueButtonAnimObserver<T> implements ValueObserver {
    public final VideoIntroFragment fragment;
    /**
     * The same start and end lists serve both axes, so X and Y always scale by equal amounts.
     */
    public final List<Float> startScale;
    public final List<Float> endScale;
    public final TuxTextView label;
    public final List<Float> bezierX1;
    public final List<Float> bezierY1;
    public final List<Float> bezierX2;
    public final List<Float> bezierY2;
    public final List<Long> durations;

    public ContinueButtonAnimObserver(List<Float> endScale, VideoIntroFragment fragment, TuxTextView label,
                                      List<Float> startScale, List<Float> bezierX1, List<Float> bezierY1,
                                      List<Float> bezierX2, List<Float> bezierY2, List<Long> durations) {
        this.endScale = endScale;
        this.fragment = fragment;
        this.label = label;
        this.startScale = startScale;
        this.bezierX1 = bezierX1;
        this.bezierY1 = bezierY1;
        this.bezierX2 = bezierX2;
        this.bezierY2 = bezierY2;
        this.durations = durations;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be an Integer: any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        Integer cnt = (Integer) obj;
        if (cnt.intValue() >= 0) {
            // Only the end-scale list bounds the index, so every other list must hold at least as
            // many entries. For example, with three end scales, index 2 reads element 2 from all
            // nine lists.
            if (cnt.intValue() < this.endScale.size()) {
                VideoIntroFragment videoIntroFragment = this.fragment;
                TuxTextView tuxTextView = this.label;
                float scaleXFrom = ((Number) ListProtector.get(this.startScale, (int) cnt)).floatValue();
                float scaleXTo = ((Number) ListProtector.get(this.endScale, (int) cnt)).floatValue();
                float scaleYFrom = ((Number) ListProtector.get(this.startScale, (int) cnt)).floatValue();
                float scaleYTo = ((Number) ListProtector.get(this.endScale, (int) cnt)).floatValue();
                float x1 = ((Number) ListProtector.get(this.bezierX1, (int) cnt)).floatValue();
                float y1 = ((Number) ListProtector.get(this.bezierY1, (int) cnt)).floatValue();
                float x2 = ((Number) ListProtector.get(this.bezierX2, (int) cnt)).floatValue();
                float y2 = ((Number) ListProtector.get(this.bezierY2, (int) cnt)).floatValue();
                long duration = ((Number) ListProtector.get(this.durations, (int) cnt)).longValue();

                Context context = videoIntroFragment.getSceneContext();
                // Without a scene context no controller is built, and the fragment's previous
                // labelAnimController stays in place.
                if (context != null) {
                    List<TUXMotionStateParam> arrayList = ListUtils16.listOfAnims(
                            new TUXMotionStateParam[]{
                                    new TUXMotionStateParam("continue_btn_label_scale_animator_tag", new ScaleXRange(scaleXFrom, scaleXTo)),
                                    new TUXMotionStateParam("continue_btn_label_scale_y_animator_tag", new ScaleYRange(scaleYFrom, scaleYTo))}
                    );
                    MotionController controller = new MotionController(context, tuxTextView, new MotionModel(
                            SpringType.BEZIER,
                            new BezierParam(
                                    new MotionFloatValue(x1),
                                    new MotionFloatValue(y1),
                                    new MotionFloatValue(x2),
                                    new MotionFloatValue(y2),
                                    duration),
                            arrayList),
                            false);
                    // The controller is stored on the fragment before its end listener is attached
                    // and before it starts, so the fragment field refers to this run while it
                    // plays.
                    videoIntroFragment.labelAnimController = controller;
                    // The end callback is attached only under the X-scale tag and receives the
                    // fragment with the argument 2. The Y tag gets no listener.
                    controller.addListener("continue_btn_label_scale_animator_tag", new AnimEndCallback(videoIntroFragment, 2));
                    MotionController labelAnimController = videoIntroFragment.labelAnimController;
                    if (labelAnimController != null) {
                        labelAnimController.startMotion(true);
                    }
                }
            }
        }
    }
}
