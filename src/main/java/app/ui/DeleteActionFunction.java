/*
 * Wraps CommentImageEditPresenter.deleteAction as a no-argument Kotlin function. The function
 * calls deleteAction on the presenter bound at construction and returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteActionFunction extends _18oj implements Function0 {
    public DeleteActionFunction(CommentImageEditPresenter p0) {
        super(0, p0, CommentImageEditPresenter.class, "deleteAction", "deleteAction()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CommentImageEditPresenter) this.receiver).deleteAction();
        return Unit.INSTANCE;
    }
}
