/*
 * Binds ScreenPresenter.onSelectedMinDuration as a one-argument function that unboxes the value
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinDurationRef extends FunctionReferenceBase implements Function1 {
    public MinDurationRef(ScreenPresenter screenPresenter) {
        super(1, screenPresenter, ScreenPresenter.class, "onSelectedMinDuration", "onSelectedMinDuration(J)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is narrowed to long, so an Integer is widened unchanged and a Double such as
        // 3.7 becomes 3.
        long longValue = ((Number) value).longValue();
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.onSelectedMinDuration(longValue);
        return Unit.INSTANCE;
    }
}
