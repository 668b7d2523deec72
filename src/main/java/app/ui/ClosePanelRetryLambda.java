/*
 * Function object identical in behaviour to ClosePanelLambda: invoking it calls the holder
 * listener's close2() and returns Unit, ignoring its argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClosePanelRetryLambda extends LambdaBase implements Function1<Object, Unit> {
    public final PlaybookEntranceViewHolder parentHolder;

    @Override
    public final Unit invoke(Object view) {
        this.parentHolder.listener.close2();
        return Unit.INSTANCE;
    }

    public ClosePanelRetryLambda(PlaybookEntranceViewHolder holder) {
        super(1);
        this.parentHolder = holder;
    }
}
