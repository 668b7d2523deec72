/*
 * Function1 reference bound to a CommentImageEditComponent2; invoking it with a View stores that
 * view directly in the component's previewView field and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalImageViewFunction extends FunctionReferenceBase implements Function1 {
    public LocalImageViewFunction(CommentImageEditComponent2 commentImageEditComponent2) {
        super(1, commentImageEditComponent2, CommentImageEditComponent2.class, "updateLocalImageView", "updateLocalImageView(Landroid/view/View;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ((CommentImageEditComponent2) this.receiver).previewView = view;
        return Unit.INSTANCE;
    }
}
