/*
 * A function object that forwards a Boolean flag to onContrastPreview on the bound
 * PreviewComponent2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContrastPreviewCallback extends DirectFunctionReference implements Function1 {
    public ContrastPreviewCallback(PreviewComponent2 previewComponent2) {
        super(1, previewComponent2, PreviewComponent2.class, "onContrastPreview", "onContrastPreview(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing a null argument would throw NullPointerException, so callers must pass a
        // non-null Boolean.
        boolean z = (Boolean) obj;
        ((PreviewComponent2) this.receiver).onContrastPreview(z);
        return Unit.INSTANCE;
    }
}
