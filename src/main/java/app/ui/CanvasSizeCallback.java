/*
 * A function object that takes a Size and calls updateCanvasSizeIfNeed on the PreviewComponent2 it
 * was built with.
 */
package app.ui;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CanvasSizeCallback extends DirectFunctionReference implements Function1 {
    public CanvasSizeCallback(PreviewComponent2 previewComponent2) {
        super(1, previewComponent2, PreviewComponent2.class, "updateCanvasSizeIfNeed", "updateCanvasSizeIfNeed(Landroid/util/Size;)V", 0);
    }

    /**
     * Casts the argument to Size, so any other type throws ClassCastException; always returns
     * Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Size size = (Size) obj;
        ((PreviewComponent2) this.receiver).updateCanvasSizeIfNeed(size);
        return Unit.INSTANCE;
    }
}
