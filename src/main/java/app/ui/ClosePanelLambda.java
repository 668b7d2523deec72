/*
 * One-argument function object that calls close2() on the holder's listener and returns Unit; the
 * view argument is never read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClosePanelLambda extends LambdaBase implements Function1<Object, Unit> {
    public final PlaybookEntranceViewHolder parentHolder;

    @Override
    public final Unit invoke(Object view) {
        this.parentHolder.listener.close2();
        return Unit.INSTANCE;
    }

    public ClosePanelLambda(PlaybookEntranceViewHolder holder) {
        // Arity 1 passed to the base matches Function1.
        super(1);
        this.parentHolder = holder;
    }
}
