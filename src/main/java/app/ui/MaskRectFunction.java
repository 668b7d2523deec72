/*
 * Function1 bound to a CommentImageEditComponent2 that forwards each Rect it receives to
 * updateMaskRectF and returns Unit, so the method can serve as a one-argument Kotlin callback.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaskRectFunction extends FunctionReferenceBase implements Function1 {
    public MaskRectFunction(CommentImageEditComponent2 commentImageEditComponent2) {
        super(1, commentImageEditComponent2, CommentImageEditComponent2.class, "updateMaskRectF", "updateMaskRectF(Landroid/graphics/Rect;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Rect rect = (Rect) obj;
        ((CommentImageEditComponent2) this.receiver).updateMaskRectF(rect);
        return Unit.INSTANCE;
    }
}
