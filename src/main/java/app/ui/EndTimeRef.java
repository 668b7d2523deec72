/*
 * Binds ScreenPresenter.updateEndTime as a one-argument function that takes a boxed number and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndTimeRef extends FunctionReferenceBase implements Function1 {
    public EndTimeRef(ScreenPresenter screenPresenter) {
        super(1, screenPresenter, ScreenPresenter.class, "updateEndTime", "updateEndTime(J)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is accepted and narrowed to long, so a Double such as 12.9 arrives as 12; a
        // null argument throws NullPointerException.
        long longValue = ((Number) value).longValue();
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.updateEndTime(longValue);
        return Unit.INSTANCE;
    }
}
