/*
 * Adapts CropPreviewPresenter.updateCanvasSize into a two-argument function object, so it can be
 * passed anywhere a Function2 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasSizeFunction extends FunctionReferenceBase implements Function2 {
    public CanvasSizeFunction(CropPreviewPresenter cropPreviewPresenter) {
        super(2, cropPreviewPresenter, CropPreviewPresenter.class, "updateCanvasSize", "updateCanvasSize(II)V", 0);
    }

    /**
     * Both arguments must be Number instances. Each is narrowed with intValue before the call, and
     * the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CropPreviewPresenter) this.receiver).updateCanvasSize(((Number) obj).intValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
