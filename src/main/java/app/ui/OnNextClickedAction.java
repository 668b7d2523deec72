/*
 * Kotlin Function0 bound to one CutSameRecordPresenter; each invoke calls postMediaSelectedEvent
 * on that presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper around CutSameRecordPresenter.postMediaSelectedEvent() (onNextClicked).
 */
public final class OnNextClickedAction extends FunctionReferenceBase implements Function0 {
    public OnNextClickedAction(CutSameRecordPresenter presenter) {
        // The name and signature strings go only to the base constructor; invoke below calls the
        // presenter directly.
        super(0, presenter, CutSameRecordPresenter.class, "onNextClicked", "onNextClicked()V", 0);
    }

    @Override
    public Object invoke() {
        ((CutSameRecordPresenter) receiver).postMediaSelectedEvent();
        return Unit.INSTANCE;
    }
}
