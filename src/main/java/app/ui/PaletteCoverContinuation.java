/*
 * Runs as a coroutine body that repaints a cover. It clears the presenter's own background, sets a
 * captured gradient drawable on its gradient view, and fills its palette view with a captured
 * color. The invoke method runs a copy built by create, which passes all three captured values
 * through unchanged. A failed resume result is rethrown before any view changes.
 */
package app.ui;

import android.graphics.drawable.ShapeDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nimblecard.tako.element.image.NimblePaletteCover$updatePaletteView$1$1", f = "NimblePaletteCover.kt", l = {}, m = "invokeSuspend")
public final class PaletteCoverContinuation extends SuspendLambdaBase implements Function2 {
    public final ImageLoadPresenter presenter;
    public final ShapeDrawable gradient;
    // Packed color int, applied as-is by setBackgroundColor.
    public final int color;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NimblePaletteCover@9f0.updatePaletteView$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(result);
        // Cleared first so only the two views set below supply the cover's colors.
        presenter.setBackground(null);
        // The same ShapeDrawable reference held by this instance is handed to the view.
        presenter.getGradientView().setBackground(gradient);
        presenter.getPaletteView().setBackgroundColor(color);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NimblePaletteCover@9f0.updatePaletteView$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PaletteCoverContinuation(ImageLoadPresenter imageLoadPresenter, ShapeDrawable shapeDrawable, int color, SuspendContinuation<? super PaletteCoverContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.presenter = imageLoadPresenter;
        this.gradient = shapeDrawable;
        this.color = color;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PaletteCoverContinuation(presenter, gradient, color, (SuspendContinuation) continuation);
    }
}
