package app.ui;

import kotlin.Unit;

public final class NoOpRestoreStep implements DraftRestoreStep<Object> {

    public static final NoOpRestoreStep INSTANCE = new NoOpRestoreStep();

    @Override
    public Object restore(final Object draft, final SuspendContinuationImpl continuation) {
        return Unit.INSTANCE;
    }
}
