/*
 * Adapts a two-argument call (a string and a number) into one UpdateResult, always flagged false,
 * that is passed to a wrapped one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentEventCallback extends Lambda implements Function2 {
    public final Function1<UpdateResult, Unit> callback;

    public CommentEventCallback(Function1<? super UpdateResult, Unit> function1) {
        super(2);
        this.callback = (Function1<UpdateResult, Unit>) function1;
    }

    @Override
    public final Object invoke(Object str, Object num) {
        String str2 = (String) str;
        // Any Number is accepted and truncated by intValue; e.g. 3.7 becomes 3.
        int intValue = ((Number) num).intValue();
        Function1<UpdateResult, Unit> callback = this.callback;
        // A null wrapped function makes the call a no-op, and Unit is still returned.
        if (callback != null) {
            callback.invoke(new UpdateResult(false, str2, intValue));
        }
        return Unit.INSTANCE;
    }
}
