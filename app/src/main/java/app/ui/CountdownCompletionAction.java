/*
 * Counts down a shared IntHolder and fires a Boolean callback when the count reaches zero, so
 * several completions can share one counter and report once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Decrements the counter; when it reaches 0, invokes the callback with the negated flag.
 */
public final class CountdownCompletionAction extends Lambda implements Function0 {
    /**
     * Shared and changed in place, and the callback fires only on the call that lands exactly on
     * 0: starting at 3, the third invoke fires and a fourth goes to -1 without firing.
     */
    public final IntHolder counter;
    public final Function1<Boolean, Unit> callback;
    public final BooleanHolder originalValue;

    public CountdownCompletionAction(IntHolder counter, Function1<? super Boolean, Unit> callback, BooleanHolder originalValue) {
        super(0);
        this.counter = counter;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.originalValue = originalValue;
    }

    @Override
    public final Object invoke() {
        counter.element -= 1;
        if (counter.element == 0) {
            // originalValue is read when the callback fires, so a change made to the holder before
            // the last call is what gets negated.
            callback.invoke(!originalValue.element);
        }
        return Unit.INSTANCE;
    }
}
