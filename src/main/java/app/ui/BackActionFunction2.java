/*
 * Adapts a CommentImageEditPresenter into a Kotlin zero-argument function. Invoking it calls
 * onBackPressed on the presenter it was built with and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackActionFunction2 extends FunctionReference implements Function0 {
    public BackActionFunction2(CommentImageEditPresenter commentImageEditPresenter) {
        super(0, commentImageEditPresenter, CommentImageEditPresenter.class, "backAction", "backAction()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CommentImageEditPresenter) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }
}
