/*
 * Kotlin Function0 bound to one CutSameRecordPresenter; each invoke calls onCleanup on that
 * presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper around CutSameRecordPresenter.onCleanup() (removeMaterial).
 */
public final class RemoveMaterialAction extends FunctionReferenceBase implements Function0 {
    public RemoveMaterialAction(CutSameRecordPresenter presenter) {
        // The name and signature strings go only to the base constructor; invoke below calls the
        // presenter directly.
        super(0, presenter, CutSameRecordPresenter.class, "removeMaterial", "removeMaterial()V", 0);
    }

    @Override
    public Object invoke() {
        ((CutSameRecordPresenter) receiver).onCleanup();
        return Unit.INSTANCE;
    }
}
