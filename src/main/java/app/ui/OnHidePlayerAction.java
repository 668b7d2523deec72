/*
 * Kotlin Function0 bound to one CutSameRecordPresenter; each invoke calls hidePanelIfShown on that
 * presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper around CutSameRecordPresenter.hidePanelIfShown() (onHidePlayer).
 */
public final class OnHidePlayerAction extends FunctionReferenceBase implements Function0 {
    public OnHidePlayerAction(CutSameRecordPresenter presenter) {
        // The name and signature strings go only to the base constructor; invoke below calls the
        // presenter directly.
        super(0, presenter, CutSameRecordPresenter.class, "onHidePlayer", "onHidePlayer()V", 0);
    }

    @Override
    public Object invoke() {
        ((CutSameRecordPresenter) receiver).hidePanelIfShown();
        return Unit.INSTANCE;
    }
}
