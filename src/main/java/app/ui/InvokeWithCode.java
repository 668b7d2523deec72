/*
 * Per-listener callback that tells the LinkEventListener passed in about a mode change with the
 * captured code. It hands the listener a CompletionRunnable that runs the AdvanceJoinCompletion on
 * the main thread once started.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithCode extends Lambda implements Function1 {
    public final int code;
    public final Function0<Unit> action;

    public InvokeWithCode(int i, AdvanceJoinCompletion completion) {
        super(1);
        this.code = i;
        this.action = completion;
    }

    @Override
    public final Object invoke(Object found) {
        LinkEventListener it = (LinkEventListener) found;
        it.onModeChanged(this.code, new CompletionRunnable(this.action));
        return Unit.INSTANCE;
    }
}
