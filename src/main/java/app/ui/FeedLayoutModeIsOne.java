/*
 * Reports whether PagerTouchHelper.feedLayoutModeCode holds 1; because intValue truncates, a
 * Double of 1.5 would also match.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FeedLayoutModeIsOne extends _0mlQ implements Function0<Boolean> {

    public FeedLayoutModeIsOne() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) PagerTouchHelper.feedLayoutModeCode.getValue()).intValue() == 1);
    }
}
