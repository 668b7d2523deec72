/*
 * No-argument action that holds a FeedCellView. invoke calls the view's onPageSelected2 and
 * returns Unit, so the action fits wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterStopAction extends LambdaBase implements Function0 {
    public final FeedCellView presenter;

    @Override
    public final Object invoke() {
        this.presenter.onPageSelected2();
        return Unit.INSTANCE;
    }

    public PresenterStopAction(FeedCellView feedCellView) {
        super(0);
        this.presenter = feedCellView;
    }
}
