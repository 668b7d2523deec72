/*
 * Returns PagerTouchHelper.feedLayoutModeValue as an int, narrowing it through Number.intValue.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FeedLayoutModeValue extends _0mlQ implements Function0<Integer> {

    public FeedLayoutModeValue() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ((Number) PagerTouchHelper.feedLayoutModeValue.getValue()).intValue();
    }
}
