/*
 * State reducer that puts a scroll request for the given index into the scrollToFieldEvent slot of
 * the page state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PageIndexStateUpdater extends LambdaBase implements Function1 {
    public final int index;

    public PageIndexStateUpdater(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver) {
        // A new ResultHolder is made on each call, so repeated requests for the same index remain
        // separate events.
        return PcsFormPageState.copy((PcsFormPageState) receiver, null, null, null, false, null, new ResultHolder(new ScrollToFieldEvent(this.index)), 31);
    }
}
