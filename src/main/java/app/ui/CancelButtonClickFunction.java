/*
 * Kotlin function reference that, when invoked with no arguments, calls cancelButtonClick on the
 * VideoEditPresenter it was built with and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelButtonClickFunction extends FunctionReferenceBase implements Function0 {
    public CancelButtonClickFunction(VideoEditPresenter receiver) {
        super(0, receiver, VideoEditPresenter.class, "cancelButtonClick", "cancelButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VideoEditPresenter) this.receiver).cancelButtonClick();
        return Unit.INSTANCE;
    }
}
