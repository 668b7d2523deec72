/*
 * Deferred action that, when invoked, applies the stored target bounds and rect to the layout
 * through RectOverlayView2.applyRectAndNotify and passes the finish callback along. It returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RescaleEndAction extends FunctionReferenceBase implements Function0 {
    public final RectOverlayView2 layout;
    public final Function0<Unit> onEnd;
    public final NormalizedRect rect;
    public final double targetBottom;
    public final double targetLeft;
    public final double targetRight;
    public final double targetTop;

    public RescaleEndAction(RectOverlayView2 ec, double d, double d2, double d3, double d4, NormalizedRect eew, RescaleFinishAction mps) {
        // The arity, owner class, name and signature passed up describe the referenced function;
        // invoke below does not read them.
        super(0, PhotoEditorController.class, "onRescaleAnimEnd", "rescaleAndTranslateToMakeTheTargetVisible$onRescaleAnimEnd(Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/VisualSearchDispatchLayout;DDDDLcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/Rectangle;Lkotlin/jvm/functions/Function0;)V", 0);
        this.layout = ec;
        // The four doubles are stored in constructor order: d is left, d2 top, d3 right and d4
        // bottom.
        this.targetLeft = d;
        this.targetTop = d2;
        this.targetRight = d3;
        this.targetBottom = d4;
        this.rect = eew;
        this.onEnd = mps;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Bounds are passed in left, top, right, bottom order, matching the constructor, followed
        // by the rect and the finish callback.
        RectOverlayView2.applyRectAndNotify(this.layout, this.targetLeft, this.targetTop, this.targetRight, this.targetBottom, this.rect, this.onEnd);
        return Unit.INSTANCE;
    }
}
