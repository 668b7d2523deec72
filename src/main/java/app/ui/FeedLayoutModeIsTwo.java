/*
 * Compares the same PagerTouchHelper.feedLayoutModeCode value against 2, so for any one value at
 * most one of the two mode checks is true.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FeedLayoutModeIsTwo extends _0mlQ implements Function0<Boolean> {

    public FeedLayoutModeIsTwo() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) PagerTouchHelper.feedLayoutModeCode.getValue()).intValue() == 2);
    }
}
